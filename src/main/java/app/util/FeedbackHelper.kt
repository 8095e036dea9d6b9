/*
 * Shows user feedback and drives navigation for the app's screens from one shared object: custom
 * snackbars styled by SnackbarType, a single modal progress dialog, SwrveSDK analytics events, and
 * fragment transactions that carry argument bundles. Its own shared state is progressDialog.
 * showProgressDialog dismisses any earlier dialog before storing a new one, dismissProgressDialog
 * clears the field, and showSnackbar calls dismissProgressDialog first so that a message takes the
 * spinner's place. showMessage and the three error helpers work out the text and listener, then
 * pass everything to showSnackbar. The analytics wrappers all end in logAnalyticsEvent, and every
 * navigation helper commits the transaction it is given, so each call needs a fresh
 * FragmentTransaction.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.swrve.sdk.SwrveSDK
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction






import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BackKeyListener
import qa.ooredoo.omm.ui.fxrate.FxSendMoneyData
import qa.ooredoo.omm.ui.payments.PaymentsListItemListener
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

import app.databinding.ProgressBinding

/**
 * Because this is an object, progressDialog and every other member here is a single instance
 * shared by every caller in the process.
 */
object FeedbackHelper {
    /**
     * Holds at most one dialog. Only showProgressDialog sets it here, and dismissProgressDialog
     * sets it back to null whether or not the dialog was still showing.
     */
    var progressDialog: Dialog? = null

    /**
     * Hands the captured recipient to destinationFragment under "recipientData", swaps that
     * fragment into layoutId and commits with an unnamed back-stack entry, so Back brings the
     * previous fragment back.
     */
    fun navigateToRecipient(
        fragmentTransaction: FragmentTransaction,
        layoutId: Int,
        destinationFragment: Fragment,
        recipientInfo: CapturedRecipientInfo
    ) {
        val bundle = Bundle()
        bundle.putParcelable("recipientData", recipientInfo)
        if ("".isNotEmpty()) {
            bundle.putString("navigatedFrom", "")
            bundle.putBoolean("p2pForServiceEnabled",false)
        }
        // Arguments are set before commit, while the fragment is not yet added; setArguments
        // throws once an added fragment's state has been saved.
        destinationFragment.setArguments(bundle)
        fragmentTransaction.replace(layoutId, destinationFragment,null)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Replaces the Snackbar's stock content with the custom_snackbar layout, then styles and
     * places it from snackbarType, anchorId (0 for none) and elevated. listener is wrapped in
     * ViewListenerPair and added as a callback before show, and each visible end control gets a
     * SnackBarDismissListener on this snackbar.
     */
    fun showSnackbar(
        clRoot: View,
        strMessage: String,
        snackbarType: SnackbarType,
        listener: () -> Any?,
        anchorId: Int,
        elevated: Boolean
    ) {
        // Closes any progress dialog first, so the message replaces the spinner instead of sharing
        // the screen with it.
        dismissProgressDialog()

        // Milliseconds. Only RED_BAR and RED_BAR_INDEFINITE keep this 8000. Every other branch
        // sets 5000, except DARK_BAR_NO_INTERNET_INDEFINITE, which sets -2
        // (Snackbar.LENGTH_INDEFINITE).
        var duration = 8000
        val backgroundLayout: Int
        var startIcon: Int
        var endIcon: Int
        // A start or end icon of 0 means that icon is hidden further down. The else branch gives
        // every type not listed the success background and icon.
        when (snackbarType) {
            SnackbarType.DARK_BAR -> {
                backgroundLayout = R.drawable.status_bg_dark
                startIcon = 0
                endIcon = R.drawable.ic_clear
                duration=5000
            }

            SnackbarType.DARK_BAR_INTERNET -> {
                backgroundLayout = R.drawable.status_bg_dark
                startIcon = R.drawable.ic_connection_white_20
                endIcon = 0
                duration=5000
            }

            SnackbarType.DARK_BAR_NO_INTERNET_INDEFINITE -> {
                backgroundLayout = R.drawable.status_bg_dark
                startIcon = R.drawable.ic_connection_white_20
                endIcon = 0
                duration=-2
            }

            SnackbarType.RED_BAR_INDEFINITE -> {
                backgroundLayout = R.drawable.status_bg_red
                startIcon = R.drawable.ic_alert_white_20
                endIcon = R.drawable.ic_clear
            }

            SnackbarType.DARK_BAR_INDEFINITE -> {
                backgroundLayout = R.drawable.status_bg_dark
                startIcon = 0
                endIcon = R.drawable.ic_clear
                duration=5000
            }

            SnackbarType.DARK_BAR_DELETE -> {
                backgroundLayout = R.drawable.status_bg_dark
                startIcon = R.drawable.ic_delete
                endIcon = R.drawable.ic_clear
                duration=5000
            }

            SnackbarType.DARK_BAR_ALERT -> {
                backgroundLayout = R.drawable.status_bg_dark
                startIcon = R.drawable.ic_alert_white_20
                endIcon = R.drawable.ic_clear
                duration=5000
            }

            SnackbarType.RED_BAR -> {
                backgroundLayout = R.drawable.status_bg_red
                startIcon = R.drawable.ic_alert_white_20
                endIcon = R.drawable.ic_clear
            }

            else -> {
                backgroundLayout = R.drawable.status_bg_transfer_success
                startIcon = R.drawable.ic_success
                endIcon = R.drawable.ic_clear
                duration=5000
            }
        }

        val inflater = LayoutInflater.from(clRoot.getContext())
        // Inflated with no parent, so the root's layout_ attributes are ignored; it takes the
        // snackbar view's default params when added below.
        val customView = inflater.inflate(R.layout.custom_snackbar, null)

        // Snackbar.make hosts the bar in the nearest CoordinatorLayout or content frame, else in the
        // outermost FrameLayout, and throws when clRoot has no such ancestor.
        val snackbar = Snackbar.make(clRoot, "", duration)
        snackbar.duration = duration

        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.background =
            ContextCompat.getDrawable(clRoot.getContext(), backgroundLayout)
        // Drops the built-in message and action views, so only customView is shown, on the chosen
        // background drawable.
        snackbarLayout.removeAllViews()
        snackbarLayout.addView(customView)

        // The params type comes from the host that Snackbar.make picked. The anchor branch needs a
        // CoordinatorLayout host, the other branch needs a FrameLayout host, and a mismatch throws
        // ClassCastException. With an anchor, the bar sits at the top edge of that view.
        if (anchorId != 0) {
            val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            params.anchorId = anchorId
            params.anchorGravity = Gravity.TOP
            params.gravity = Gravity.TOP
            snackbarLayout.layoutParams = params
        } else {
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity=Gravity.BOTTOM
            snackbarLayout.layoutParams = params
        }

        // Compares the context's class simple name, so only an activity class named exactly
        // MainActivity is lifted by dimen_68dp; a wrapped context, or a subclass with another
        // name, is not.
        if (clRoot.getContext().javaClass.simpleName.equals("MainActivity")) {
            snackbarLayout.translationY =
                -clRoot.getContext().resources.getDimension(R.dimen.dimen_68dp)
        }

        // Assigns rather than adds, so an elevated bar is always dimen_320dp up, also in
        // MainActivity, where it replaces the 68dp lift.
        if (elevated) {
            snackbarLayout.translationY =
                -clRoot.getContext().resources.getDimension(R.dimen.dimen_320dp)
        }
        val tvMessage = customView.findViewById<TextView>(R.id.text_snackbar_message)
        val imageViewStartIcon = customView.findViewById<ImageView>(R.id.img_snackbar_start)
        val imageViewEndIcon = customView.findViewById<ImageView>(R.id.img_snackbar_end)
        val imageViewEndText = customView.findViewById<TextView>(R.id.text_snackbar_end)

        tvMessage.text = strMessage
        // ANY_RTL makes a message right-to-left if it holds any RTL character, while VIEW_START
        // aligns it to the start of the view's layout direction.
        tvMessage.textDirection = View.TEXT_DIRECTION_ANY_RTL
        tvMessage.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        // Only DARK_BAR_INTERNET shows the end text. Its click target below passes 1 to
        // SnackBarDismissListener, where the end icon passes 0.
        if (snackbarType == SnackbarType.DARK_BAR_INTERNET) {
            imageViewEndText.visibility = View.VISIBLE
        } else {
            imageViewEndText.visibility = View.GONE
        }

        val viewListenerPair = ViewListenerPair(clRoot, listener)
        // Each call adds one more callback; the listener runs when the bar is dismissed.
        snackbar.addCallback(viewListenerPair)

        if (startIcon == 0) {
            imageViewStartIcon.visibility = View.GONE
        } else {
            imageViewStartIcon.setImageResource(startIcon)
        }

        // With no end icon there is no close control. DARK_BAR_NO_INTERNET_INDEFINITE also hides
        // the end text, so no tap closes it, and with its -2 duration it does not time out.
        if (endIcon == 0) {
            imageViewEndIcon.visibility = View.GONE
        } else {
            imageViewEndIcon.setImageResource(endIcon)
            imageViewEndIcon.setOnClickListener(SnackBarDismissListener(snackbar, 0))
        }

        if (imageViewEndText.visibility == View.VISIBLE) {
            imageViewEndText.setOnClickListener(SnackBarDismissListener(snackbar, 1))
        }

        // Hand the bar to the shared manager: it refreshes the timeout if the bar is current or
        // queued, else queues it. The -2 duration stays indefinite.
        snackbar.show()
    }

    /**
     * The transaction event of a group (e.g. "transaction.success.ooredooServices_prepaid"), which
     * the screens log before the same event with its type through [logAnalyticsEvent].
     */
    fun trackEvent(eventType: AnalyticsEvent, payload: HashMap<String, Any>, transactionGroup: String) =
        logAnalyticsEvent(eventType, payload, transactionGroup)

    /**
     * The transaction event of a group in the form the IR send's result (PreAuthResultHandler) logs it: its last
     * argument is the default-argument mask of [logAnalyticsEvent] (8: the type left at its default), so the event is
     * [trackEvent]'s; [logPaymentEvent] then logs it with its type.
     */
    @Suppress("UNUSED_PARAMETER")
    fun logEvent(eventType: AnalyticsEvent, payload: HashMap<String, Any>, transactionGroup: String, defaultsMask: Int) =
        trackEvent(eventType, payload, transactionGroup)

    /**
     * Sends the type as well: TRANSACTION_SUCCESS with group "prepaid" and type "topup" logs
     * "transaction.success.prepaid.topup". For the other events, group and type change nothing.
     */
    fun logPaymentEvent(eventType: AnalyticsEvent, payload: HashMap<String, Any>, transactionGroup: String, transactionType: String) =
        logAnalyticsEvent(eventType, payload, transactionGroup, transactionType)

    /** The same event with a payload whose values may be null (the web view's deposit result). */
    @Suppress("UNCHECKED_CAST")
    fun logTransactionEvent(eventType: AnalyticsEvent, payload: HashMap<String, Any?>, transactionGroup: String, transactionType: String) =
        logAnalyticsEvent(eventType, payload as HashMap<String, Any>, transactionGroup, transactionType)

    /**
     * The when has no else, so every AnalyticsEvent value must map to a name here for this to
     * compile. Only the two transaction events read transactionGroup and transactionType.
     */
    fun logAnalyticsEvent(eventType: AnalyticsEvent, payload: HashMap<String, Any> = hashMapOf(),
                          transactionGroup:String="",
                          transactionType:String=""
                          ) {
        val name: String = when (eventType) {
            AnalyticsEvent.ONBOARDING_FROMHOME -> "screen.onboarding_fromhome"
            AnalyticsEvent.ONBOARDING_SHOWN_FXRATE -> "screen.onboarding_bestrate"
            AnalyticsEvent.ONBOARDING_SHOWN_P2P -> "screen.onboarding_p2p"
            AnalyticsEvent.ON_LOGIN_SCREEN -> "screen.login"
            AnalyticsEvent.LOGIN_PHONE_ENTERED -> "login.phonenumber_entered"
            AnalyticsEvent.LOGIN_CNTRYCD_ENTERED -> "login.countrycode_entered"
            AnalyticsEvent.LOGIN_OTP_ENTERED -> "login.otp_entered"
            AnalyticsEvent.LOGIN_OTP_FAILED -> "login.otp_failed"
            AnalyticsEvent.LOGIN_OTP_SUCCESS -> "login.otp_success"
            AnalyticsEvent.LOGIN_MTP_FAILED -> "login.mtp_failed"
            AnalyticsEvent.LOGIN_MTP_SUCCESS -> "login.mtp_success"
            AnalyticsEvent.LOGIN_FINGERPRINT_SUCCESS -> "login.fingerprint_success"
            AnalyticsEvent.LOGIN_FINGERPRINT_ENABLED -> "login.fingerprint_enabled"
            AnalyticsEvent.ON_REGISTRATION_SCREEN -> "screen.registration"
            AnalyticsEvent.REGISTRATION_PHONE_ENTERED -> "registration.phonenumber_entered"
            AnalyticsEvent.REGISTRATION_CNTRYCD_ENTERED -> "registration.countrycode_entered"
            AnalyticsEvent.REGISTRATION_OTP_ENTERED -> "registration.otp_entered"
            AnalyticsEvent.REGISTRATION_OTP_FAILED -> "registration.otp_failed"
            AnalyticsEvent.REGISTRATION_OTP_SUCCESS -> "registration.otp_success"
            AnalyticsEvent.REGISTRATION_MTP_FAILED -> "registration.mtp_failed"
            AnalyticsEvent.REGISTRATION_MTP_SUCCESS -> "registration.mtp_success"
            AnalyticsEvent.ON_HOME_SCREEN -> "screen.home"
            AnalyticsEvent.SENDMONEY_RECIPIENT_ADDED -> "sendmoney.recipient_added"
            AnalyticsEvent.SENDMONEY_TRANSFERMETHOD_ADDED -> "sendmoney.transfermethod_added"
            AnalyticsEvent.ON_WALLLET_SCREEN -> "screen.wallet"
            AnalyticsEvent.TRANSACTION_SUCCESS -> {
                // An empty type drops the last segment, so group "prepaid" gives
                // "transaction.success.prepaid"; with both empty the name is
                // "transaction.success." with its trailing dot.
                if(transactionType.isNotEmpty()){
                    "transaction.success." + transactionGroup + "." + transactionType
                }else{
                    "transaction.success." + transactionGroup
                }
            }
            // Same shape, with "failure" as the middle segment.
            AnalyticsEvent.TRANSACTION_FAILED ->{
                if(transactionType.isNotEmpty()){
                    "transaction.failure." + transactionGroup + "." + transactionType
                }else{
                    "transaction.failure." + transactionGroup
                }
            }
        }
        // An empty map goes through the one-argument SwrveSDK.event, so no empty payload is sent.
        if (payload.isNotEmpty()) {
            SwrveSDK.event(name, payload)
        }else{
            SwrveSDK.event(name)
        }
    }

    /**
     * Dismisses only a showing dialog and, when its context wraps an Activity, only while that
     * activity is neither finishing nor destroyed. Whenever a dialog was stored, the field is
     * cleared in every case, so a later call does nothing and the dialog is no longer held here.
     */
    fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                val context = it.getContext()
                // A Dialog's getContext is the themed wrapper it built around the given context,
                // so one unwrap reaches the activity. An activity wrapped more deeply lands in the
                // else branch and is dismissed without the lifecycle check.
                val baseContext = (context as ContextWrapper).getBaseContext()
                if (baseContext is Activity) {
                    val activity = baseContext as Activity
                    // Dismissing a dialog whose activity window is going away can throw, so the
                    // dialog is left to close with the activity.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        it.dismiss()
                    }
                } else {
                    it.dismiss()
                }
            }
            progressDialog = null
        }
    }

    /**
     * Fills the arguments with the flow name, the recipient as a Serializable and the count, then
     * picks the container. "fx_rate" goes to fx_rate_fragment and also carries fxSendMoneyData
     * (null is stored as null); any other value goes to myFragment without it. Commits with an
     * unnamed back-stack entry.
     */
    fun openSelectFragment(
        fragManager: FragmentTransaction,
        newFrag: Fragment,
        recipientData: RecipientInfo,
        selectFragment: String,
        addedRecipientCount: AddedRecipientCount,
        fxSendMoneyData: FxSendMoneyData?
    ) {
        val bundle = Bundle()
        bundle.putString("selectFragment", selectFragment)
        bundle.putSerializable("recipientData", recipientData)
        bundle.putParcelable("addedRecipientCount", addedRecipientCount)
        if (selectFragment.equals("fx_rate")) {
            bundle.putParcelable("fxSendMoneyData", fxSendMoneyData)
            newFrag.setArguments(bundle)
            fragManager.replace(R.id.fx_rate_fragment, newFrag, null)
        } else {
            newFrag.setArguments(bundle)
            fragManager.replace(R.id.myFragment, newFrag, null)
        }
        fragManager.addToBackStack(null)
        fragManager.commit()
    }

    /** openSelectFragment, under the name the select-recipient screen opens the exchange-house step by. */
    fun openExchangeHouse(
        fragManager: FragmentTransaction,
        newFrag: Fragment,
        recipientData: RecipientInfo,
        selectFragment: String,
        addedRecipientCount: AddedRecipientCount,
        fxSendMoneyData: FxSendMoneyData?
    ) = openSelectFragment(fragManager, newFrag, recipientData, selectFragment, addedRecipientCount, fxSendMoneyData)

    /**
     * Opens the payment-options step for a captured recipient, as openSelectFragment opens the
     * exchange-house step: the flow's name, the recipient and the counts go in as its arguments,
     * in the flow's container, on the back stack.
     */
    fun openPaymentOptions(
        fragManager: FragmentTransaction,
        newFrag: Fragment,
        selectFragment: String,
        recipientData: CapturedRecipientInfo,
        addedRecipientCount: AddedRecipientCount
    ) {
        // Unlike openSelectFragment, the recipient here is a Parcelable and no fxSendMoneyData is
        // added, even for "fx_rate".
        newFrag.arguments = Bundle().apply {
            putString("selectFragment", selectFragment)
            putParcelable("recipientData", recipientData)
            putParcelable("addedRecipientCount", addedRecipientCount)
        }
        openFragment(fragManager, newFrag, if (selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment)
    }

    /** Shows newFrag in the send-money container (or [containerId]), on the back stack under [tag]. */
    fun openFragment(fragManager: FragmentTransaction, newFrag: Fragment, tag: String?) =
        openFragment(fragManager, newFrag, R.id.myFragment, tag)

    /**
     * tag names both the fragment and its back-stack entry, so findFragmentByTag and popBackStack
     * can use it; null leaves both unnamed.
     */
    private fun openFragment(fragManager: FragmentTransaction, newFrag: Fragment, containerId: Int, tag: String? = null) {
        fragManager.replace(containerId, newFrag, tag)
        fragManager.addToBackStack(tag)
        fragManager.commit()
    }

    /**
     * Stores requestKey in CommonUtils.pendingRequestKey before calling SwrveSDK.identify with it,
     * so the key is already recorded when identify runs. The listener passed to identify is built
     * from listenerSuccess (requestSuccessListener by default) and
     * SnackBarListenerLambda.secondaryRequestListener.
     */
    fun requestWithCallback(
        requestKey: String,
        listenerSuccess: () -> Any? = SnackBarListenerLambda.requestSuccessListener
    ) {
        val irradiateAction = SnackBarListenerLambda.secondaryRequestListener
        CommonUtils.pendingRequestKey = requestKey
        val bundle = PaymentsListItemListener(listenerSuccess, 29, irradiateAction)
        SwrveSDK.identify(requestKey, bundle)
    }

    fun showProgressDialog(context: Context) {
        // Returns without showing anything when isContextAlive rejects the context, and leaves any
        // current dialog as it is.
        if (!BaseBottomSheetFragment.isContextAlive(context)) return

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ProgressBinding =
            DataBindingUtil.inflate(inflater, R.layout.progress_bar, null, false) as ProgressBinding
        val color: Int = Color.parseColor("#60000000")
        binding.layout.setBackgroundColor(color)

        // Tints the spinner with R.color.progress_bar. BlendModeColorFilter needs API 29 (Q), so
        // earlier versions use the PorterDuff overload with the same SRC_ATOP mode.
        val drawable =binding.progressBar.indeterminateDrawable
        val color1 = ResourcesCompat.getColor(context.resources, R.color.progress_bar, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val filter = BlendModeColorFilter(color1, BlendMode.SRC_ATOP)
            drawable.colorFilter = filter
        } else {
            drawable.setColorFilter(color1, PorterDuff.Mode.SRC_ATOP)
        }

        // Runs after the view is built and before the field is reassigned, so the earlier dialog
        // is dismissed and only the new one stays referenced.
        dismissProgressDialog()
        progressDialog = Dialog(context, R.style.CustomProgressBarTheme)
        progressDialog?.setContentView(binding.root)
        // Outside touches don't close it; key events go to BackKeyListener.
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setOnKeyListener(
            BackKeyListener(
                8
            )
        )
        progressDialog?.show()
    }

    /**
     * A plain message bar: no anchor, no lift, and messageListener runs on dismissal.
     */
    fun showMessage(
        clRoot: View,
        strMessage: String,
        snackbarType: SnackbarType
    ) {
        showSnackbar(
            clRoot,
            strMessage,
            snackbarType,
            SnackBarListenerLambda.messageListener, 0, false
        )
    }

    /**
     * The numeric code becomes a string and, together with the server's message, is resolved by
     * CommonUtils.getErrorMessage. The bar is always RED_BAR, so it stays 8000 ms.
     */
    fun showServerError(
        clRoot: View,
        serverErrorModel: ErrorModel)
    {
        val errorMessage = CommonUtils.getErrorMessage(
            clRoot.getContext(),
            serverErrorModel.code.toString(),
            serverErrorModel.message
        )

        showSnackbar(
            clRoot,
            errorMessage,
            SnackbarType.RED_BAR,
            SnackBarListenerLambda.serverErrorListener, 0, false
        )
    }

    /**
     * The model's message is used as is and must be non-null, since !! throws otherwise; the
     * model's own snackbarType picks the look.
     */
    fun showUiError(
        clRoot: View,
        uiErrorModel: UiErrorModel
    ) {
        showSnackbar(
            clRoot,
            uiErrorModel.message!!,
            uiErrorModel.snackbarType,
            SnackBarListenerLambda.uiErrorListener, 0, false
        )
    }

    /**
     * Like showServerError, except that code must be non-null and the model's snackbarType, not
     * RED_BAR, picks the look.
     */
    fun showApiError(
        clRoot: View,
        apiErrorModel: ApiErrorModel
    ) {
        showSnackbar(
            clRoot,
            CommonUtils.getErrorMessage(
                clRoot.getContext(),
                apiErrorModel.code!!,
                apiErrorModel.message
            ),
            apiErrorModel.snackbarType,
            SnackBarListenerLambda.apiErrorListener,0,false
        )
    }

    /**
     * Shows [fragment] in [containerId] with the recipient it works on (argument "recipientData"),
     * on the back stack under its class name; the transfer screens move to the amount step this way.
     */
    fun replaceFragment(
        fragmentTransaction: FragmentTransaction,
        containerId: Int,
        fragment: Fragment,
        recipientData: qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
    ) {
        // Keeps any arguments the fragment already has and adds the recipient, making a new Bundle
        // only when there are none.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putParcelable("recipientData", recipientData) }
        fragmentTransaction.replace(containerId, fragment)
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }
}
