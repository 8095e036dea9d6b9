package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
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
import androidx.core.view.p1_2
import androidx.databinding.PZj0cndW7H
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Rq3gMvslM4

import com.bumptech.glide.mNOdNgdVGK
import com.google.android.material.snackbar.SnackbarContentLayout
import com.swrve.sdk.z0_2

import snackbar.SnackBarHolder
import snackbar.SnackbarRecord

import functions.NoArgFunction

import widget.SnackbarManager

import content.ContextCompatHelper
import res.ColorResolver

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BackKeyListener
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseActionLambda
import qa.ooredoo.omm.ui.fxrate.FxSendMoneyData
import qa.ooredoo.omm.ui.payments.PaymentsListItemListener
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment

import app.databinding.ProgressBinding

/**
 * Holds the one progress dialog that dismissProgressDialog can reach; showProgressDialog replaces
 * it and dismissProgressDialog clears it.
 */
object FeedbackHelper {
    var progressDialog: Dialog? = null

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
        // The arguments must be set before the fragment is added to the transaction below.
        destinationFragment.setArguments(bundle)
        fragmentTransaction.wG04gzp8ev(layoutId, destinationFragment,null)
        fragmentTransaction.auOUdT6oGS(null)
        (fragmentTransaction as Rq3gMvslM4).YnVtEBmwdf(false)
    }

    fun showSnackbar(
        clRoot: View,
        strMessage: String,
        snackbarType: SnackbarType,
        listener: NoArgFunction,
        anchorId: Int,
        elevated: Boolean
    ) {
        // Any open progress dialog is closed first, so every message or error path also ends the
        // loading state.
        dismissProgressDialog()

        // Only RED_BAR and RED_BAR_INDEFINITE keep this 8000 ms default; the no-internet
        // indefinite bar uses -2 and every other type uses 5000.
        var duration = 8000
        val backgroundLayout: Int
        var startIcon: Int
        var endIcon: Int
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

        // Inflated without a parent; it gets layout params only when added to the bar layout
        // below.
        val inflater = LayoutInflater.from(clRoot.getContext())
        val customView = inflater.inflate(R.layout.custom_snackbar, null)

        val view = clRoot
        val snackbar: SnackBarHolder
        var parentView: ViewGroup? = null
        val finalView: ViewGroup

        var currentView: View? = view
        var lastParent: ViewGroup? = null

        // Host the bar in the nearest CoordinatorLayout or content frame, else in the outermost FrameLayout
        while (currentView != null) {
            if (currentView is CoordinatorLayout) {
                parentView = currentView
                break
            } else if (currentView is FrameLayout) {
                // android.R.id.content is the activity's content frame, so the search never climbs
                // past it.
                if (currentView.id == android.R.id.content) {
                    parentView = currentView
                    break
                } else {
                    lastParent = currentView
                }
            }

            // The walk stops when the parent is not a View, i.e. at the view root.
            currentView = if (currentView.parent is View) currentView.parent as View else null
        }

        // Throws when neither clRoot nor any ancestor is a CoordinatorLayout or FrameLayout.
        finalView = parentView ?: lastParent
        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        val context: Context = finalView.getContext()

        val inflater2 = LayoutInflater.from(context)
        // Each id reads as -1 when the theme does not define that attribute; the Material layout
        // is used only when both are defined.
        val a: TypedArray = context.obtainStyledAttributes(SnackBarHolder.ATTRS)
        val bgAppearance: Int = a.getResourceId(0, -1)
        val actionTextColorAlpha: Int = a.getResourceId(1, -1)
        a.recycle()

        val layout: Int = if (bgAppearance != -1 && actionTextColorAlpha != -1) {
            io.talbevo.sdk.R.layout.mtrl_layout_snackbar_include
        } else {
            io.talbevo.sdk.R.layout.design_layout_snackbar_include
        }
        val finalSnackbarContentLayout =
            inflater2.inflate(layout, finalView, false) as SnackbarContentLayout
        snackbar = SnackBarHolder(context, finalView, finalSnackbarContentLayout, finalSnackbarContentLayout)


        (snackbar.snackbarLayout.getChildAt(0) as SnackbarContentLayout).messageView.text = ""
        snackbar.duration = duration

        val snackbarLayout = snackbar.snackbarLayout
        snackbarLayout.background =
            ContextCompatHelper.getDrawableCompat(clRoot.getContext(), backgroundLayout)
        // The default content is dropped for the custom view, so the empty message set above never
        // shows.
        snackbarLayout.removeAllViews()
        snackbarLayout.addView(customView)

        if (anchorId != 0) {
            // A nonzero anchorId pins the bar above that view; the cast throws unless the bar has
            // CoordinatorLayout params.
            val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            params.anchorId = anchorId
            params.anchorGravity = Gravity.TOP
            params.gravity = Gravity.TOP
            snackbar.snackbarLayout.layoutParams = params
        } else {
            // With no anchor, the cast throws unless the bar has FrameLayout params.
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity=Gravity.BOTTOM
            snackbar.snackbarLayout.layoutParams = params
        }

        // The host activity is matched by class simple name only; a match lifts the bar by 68dp.
        if (clRoot.getContext().javaClass.simpleName.equals("MainActivity")) {
            snackbar.snackbarLayout.translationY =
                -clRoot.getContext().resources.getDimension(R.dimen.dimen_68dp)
        }

        // Assigned after the 68dp lift, so an elevated bar always sits 320dp up, not 388dp.
        if (elevated) {
            snackbar.snackbarLayout.translationY =
                -clRoot.getContext().resources.getDimension(R.dimen.dimen_320dp)
        }
        val tvMessage = customView.findViewById<TextView>(R.id.text_snackbar_message)
        val imageViewStartIcon = customView.findViewById<ImageView>(R.id.img_snackbar_start)
        val imageViewEndIcon = customView.findViewById<ImageView>(R.id.img_snackbar_end)
        val imageViewEndText = customView.findViewById<TextView>(R.id.text_snackbar_end)

        tvMessage.text = strMessage
        // The paragraph turns right-to-left if it holds any strong RTL character, and aligns to
        // the view's start.
        tvMessage.textDirection = View.TEXT_DIRECTION_ANY_RTL
        tvMessage.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        // Only the internet bar shows the end text; its click listener is attached only while it
        // is visible.
        if (snackbarType == SnackbarType.DARK_BAR_INTERNET) {
            imageViewEndText.visibility = View.VISIBLE
        } else {
            imageViewEndText.visibility = View.GONE
        }

        val viewListenerPair = ViewListenerPair(clRoot, listener)
        // The list is created on first use; each call adds one more pair.
        if (snackbar.callbacks == null) {
            snackbar.callbacks = ArrayList()
        }
        snackbar.callbacks!!.add(viewListenerPair)

        if (startIcon == 0) {
            imageViewStartIcon.visibility = View.GONE
        } else {
            imageViewStartIcon.setImageResource(startIcon)
        }

        if (endIcon == 0) {
            imageViewEndIcon.visibility = View.GONE
        } else {
            imageViewEndIcon.setImageResource(endIcon)
            // The end icon and the end text get separate dismiss listeners, told apart by 0 and 1.
            imageViewEndIcon.setOnClickListener(SnackBarDismissListener(snackbar, 0))
        }

        if (imageViewEndText.visibility == View.VISIBLE) {
            imageViewEndText.setOnClickListener(SnackBarDismissListener(snackbar, 1))
        }

        // Hand the bar to the shared manager: refresh its timeout if it is current or queued, else queue it
        val manager = SnackbarManager.getInstance()
        var timeout = snackbar.duration
        // The -2 duration is passed through unchanged; on Android Q and later other timeouts go
        // through the accessibility manager.
        if (timeout != -2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            timeout = p1_2.bXGpaiRC3R(snackbar.accessibilityManager, timeout)
        }
        val callback = snackbar.contentCallback
        synchronized(manager.lock) {
            if (manager.i(callback)) {
                val current = manager.currentSnackbar as SnackbarRecord
                current.duration = timeout
                (manager.handler as Handler).removeCallbacksAndMessages(current)
                manager.n(manager.currentSnackbar as SnackbarRecord)
            } else {
                val next = manager.nextSnackbar as SnackbarRecord?
                if (next != null && callback != null && next.callback.get() === callback) {
                    next.duration = timeout
                } else {
                    manager.nextSnackbar = SnackbarRecord(timeout, callback)
                }
                val current = manager.currentSnackbar as SnackbarRecord?
                if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                    manager.currentSnackbar = null
                    manager.showNextSnackbarLocked()
                }
            }
        }
    }

    fun logAnalyticsEvent(eventType: AnalyticsEvent, payload: HashMap<String, Any> = hashMapOf(),
                          transactionGroup:String="",
                          transactionType:String=""
                          ) {
        // E.g. TRANSACTION_SUCCESS with group "p2p" and type "wallet" gives
        // "transaction.success.p2p.wallet"; an empty type gives "transaction.success.p2p", and an
        // empty group leaves a trailing dot.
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
                if(transactionType.isNotEmpty()){
                    "transaction.success." + transactionGroup + "." + transactionType
                }else{
                    "transaction.success." + transactionGroup
                }
            }
            AnalyticsEvent.TRANSACTION_FAILED ->{
                if(transactionType.isNotEmpty()){
                    "transaction.failure." + transactionGroup + "." + transactionType
                }else{
                    "transaction.failure." + transactionGroup
                }
            }
        }
        // An empty payload sends the name-only event instead of an empty map.
        if (payload.isNotEmpty()) {
            z0_2.wG04gzp8ev()
            z0_2.CFu9UjXler.g(name, payload)
        }else{
            z0_2.wG04gzp8ev()
            z0_2.CFu9UjXler.bXGpaiRC3R(name)
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                val context = it.getContext()
                // Dialog wraps its context in a theme wrapper, so the base context is the one
                // given to showProgressDialog.
                val baseContext = (context as ContextWrapper).getBaseContext()
                if (baseContext is Activity) {
                    val activity = baseContext as Activity
                    // A finishing or destroyed activity is left alone; the reference is still
                    // cleared below.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        it.dismiss()
                    }
                } else {
                    it.dismiss()
                }
            }
            // Cleared even when the dialog was not showing, so a later call does nothing.
            progressDialog = null
        }
    }

    fun openSelectFragment(
        fragManager: Rq3gMvslM4,
        newFrag: SelectExchangeHouseFragment,
        recipientData: RecipientInfo,
        selectFragment: String,
        addedRecipientCount: AddedRecipientCount,
        fxSendMoneyData: FxSendMoneyData?
    ) {
        val bundle = Bundle()
        bundle.putString("selectFragment", selectFragment)
        bundle.putSerializable("recipientData", recipientData)
        bundle.putParcelable("addedRecipientCount", addedRecipientCount)
        // Only "fx_rate" passes fxSendMoneyData, which may be null, and uses the fx_rate_fragment
        // container; anything else goes to myFragment.
        if (selectFragment.equals("fx_rate")) {
            bundle.putParcelable("fxSendMoneyData", fxSendMoneyData)
            newFrag.setArguments(bundle)
            fragManager.wG04gzp8ev(R.id.fx_rate_fragment, newFrag, null)
        } else {
            newFrag.setArguments(bundle)
            fragManager.wG04gzp8ev(R.id.myFragment, newFrag, null)
        }
        fragManager.auOUdT6oGS(null)
        fragManager.YnVtEBmwdf(false)
    }

    fun requestWithCallback(
        requestKey: String,
        listenerSuccess: ExchangeHouseActionLambda = SnackBarListenerLambda.requestSuccessListener
    ) {
        val irradiateAction = SnackBarListenerLambda.secondaryRequestListener
        // The key is stored before the request is sent.
        CommonUtils.pendingRequestKey = requestKey
        val bundle = PaymentsListItemListener(listenerSuccess, 29, irradiateAction)
        z0_2.wG04gzp8ev()
        z0_2.CFu9UjXler.OdyPAizj9U(requestKey, bundle)
    }

    fun showProgressDialog(context: Context) {
        // When this check fails nothing is shown and progressDialog keeps its previous value.
        if (!mNOdNgdVGK.r(context)) return

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ProgressBinding =
            PZj0cndW7H.auOUdT6oGS(inflater, R.layout.progress_bar, null, false) as ProgressBinding
        // ARGB: alpha 0x60 is 96 of 255, about 38% black over the screen.
        val color: Int = Color.parseColor("#60000000")
        binding.layout.setBackgroundColor(color)

        val drawable =binding.progressBar.indeterminateDrawable
        val color1 = ColorResolver.resolveColor(context.resources, R.color.progress_bar, null)
        // BlendModeColorFilter needs API 29; older releases use the PorterDuff overload with the
        // same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val filter = BlendModeColorFilter(color1, BlendMode.SRC_ATOP)
            drawable.colorFilter = filter
        } else {
            drawable.setColorFilter(color1, PorterDuff.Mode.SRC_ATOP)
        }

        progressDialog = Dialog(context, R.style.CustomProgressBarTheme)
        progressDialog?.setContentView(binding.root)
        // Outside touches cannot close the dialog; back-key handling goes to BackKeyListener.
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setOnKeyListener(
            BackKeyListener(
                8
            )
        )
        progressDialog?.show()
    }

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

    fun showServerError(
        clRoot: View,
        serverErrorModel: ErrorModel)
    {
        // The numeric code is passed as text.
        val errorMessage = CommonUtils.getErrorMessage(
            clRoot.getContext(),
            serverErrorModel.getCode().toString(),
            serverErrorModel.getMessage()
        )

        showSnackbar(
            clRoot,
            errorMessage,
            SnackbarType.RED_BAR,
            SnackBarListenerLambda.serverErrorListener, 0, false
        )
    }

    fun showUiError(
        clRoot: View,
        uiErrorModel: UiErrorModel
    ) {
        // Throws if the model carries no message.
        showSnackbar(
            clRoot,
            uiErrorModel.getMessage()!!,
            uiErrorModel.getSnackbarType(),
            SnackBarListenerLambda.uiErrorListener, 0, false
        )
    }

    fun showApiError(
        clRoot: View,
        apiErrorModel: ApiErrorModel
    ) {
        // Throws if the model carries no code.
        showSnackbar(
            clRoot,
            CommonUtils.getErrorMessage(
                clRoot.getContext(),
                apiErrorModel.getCode()!!,
                apiErrorModel.getMessage()
            ),
            apiErrorModel.getSnackbarType(),
            SnackBarListenerLambda.apiErrorListener,0,false
        )
    }
}
