package qa.ooredoo.omm.ui.base

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.cardview.AppLinks
import app.ekyc.model.BottomSheetData
import app.permissions.MediaAccessHelper
import app.permissions.TrackedScreens
import app.preferences.EncryptedPrefs
import app.timing.debounce
import app.util.BottomSheetHelper
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.util.StringValueCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.MainScope
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import qa.ooredoo.omm.ui.util.SmsBroadcastReceiver
import qa.ooredoo.omm.ui.common.ItemDismissable

/**
 * The base of the app's screens. onCreate has the application's injection component inject the
 * screen, sets the content view from getLayoutId() through data
 * binding and keeps the binding, creates the view model through createViewModel(), observes the
 * base view model's progress, error and status LiveData, routes the back key to
 * handleBackPress(), and then lets the screen set itself up in setupViews().
 */
abstract class BaseActivity : AppCompatActivity(), ItemDismissable, StringValueCallback, HasAndroidInjector,
    NotificationHost {

    /**
     * Assigned in onCreate before setupViews runs; each screen casts it to its own binding class.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Assigned in onCreate from createViewModel(); each screen casts it to its own view model.
     */
    lateinit var viewModel: BaseViewModel

    /**
     * The injector for this screen's fragments, set by the injection component.
     */
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    /**
     * Set by the injection component before onCreate creates the view model.
     */
    lateinit var sharedPref: EncryptedPrefs

    /**
     * The bottom-sheet helper the injection component hands every screen.
     */
    lateinit var bottomSheet: BottomSheetHelper

    /**
     * The sheet opened by showBottomSheetDialog, kept so its buttons and the handlers can close it.
     */
    var dialog: Dialog? = null

    /**
     * Set when the connection was lost, so that only its return is announced.
     */
    var hasNoInternet = false

    /**
     * The login type posted by the view model's updateLoginType ("PARTIAL_ACTIVE" for a partly
     * active customer).
     */
    var userStatus = ""

    /**
     * The deep-link target that DeeplinkNavigator opens once its request has answered.
     */
    var pendingDeepLink = ""

    /**
     * A deep link this screen was handed (a promotion link, a notification's): as on the home
     * screen, its last path segment names the service; the service's downtime check answers in
     * baseLiveData, and DeeplinkNavigator then opens the screen of pendingDeepLink.
     */
    fun handleDeepLink(deepLink: String, activity: android.app.Activity, context: android.content.Context) {
        val uri = Uri.parse(deepLink)
        pendingDeepLink = (uri.lastPathSegment ?: uri.host ?: deepLink).uppercase(java.util.Locale.ENGLISH)
        // The link the session kept is handled now: it is forgotten, so the next link the app is handed
        // is taken (the link screen keeps one only while none is kept).
        if (deepLink == utils.SessionData.promoCode) utils.SessionData.promoCode = ""
        viewModel.fetchSystemDownTime(pendingDeepLink, true)
    }

    /**
     * The SMS receiver of registerSmsReceiver, reused across calls; its codes come back through
     * onValue to smsListenerAction.
     */
    var smsReceiver: SmsBroadcastReceiver? = null
    lateinit var smsListenerAction: (String) -> Unit

    /** The helper this screen created in onCreate, if it is a tracked screen. */
    private var ownPermissionHelper: MediaAccessHelper? = null

    companion object {
        /**
         * The permission and media helper of the screen created last; screens that pick contacts,
         * files or photos reach it from their handlers.
         */
        var permissionHelper: MediaAccessHelper? = null

        /**
         * Registers a launcher whose OK result intent goes to onResult. Like every result launcher
         * it must be registered before the activity is started, so screens create it in a property
         * initializer.
         */
        fun registerActivityLauncher(
            activity: AppCompatActivity,
            onResult: (Intent) -> Unit
        ): ActivityResultLauncher<Intent> =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) onResult(it.data ?: Intent())
            }
    }

    /**
     * Fragments are injected by this screen's injector, or by the application's while it has none.
     */
    override fun androidInjector(): AndroidInjector<Any> =
        androidInjector ?: (application as HasAndroidInjector).androidInjector()

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    abstract fun createViewModel(): BaseViewModel

    /**
     * Called for the back key; screens with steps override it. By default the screen closes.
     */
    open fun handleBackPress() {
        finish()
    }

    /**
     * The toolbar's up arrow and the screens' back links: the same step back as the back key.
     */
    open fun navigateBack() = handleBackPress()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application's injection component sets this screen's members (view-model factory,
        // preferences, bottom-sheet helper) before anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel()
        binding.lifecycleOwner = this
        viewModel.errorLiveData.observe(this, Observer(ErrorModelHandler(this)))
        viewModel.apiErrorLiveData.observe(this, Observer(ApiErrorHandler(this)))
        viewModel.uiErrorLiveData.observe(this, Observer(UiErrorHandler(this)))
        viewModel.progressBarLiveData.observe(this, Observer(ProgressBarHandler2(this)))
        viewModel.getLoginTypeLiveData().observe(this, Observer(PendingValueSetter(this)))
        viewModel.languageLiveData.observe(this) { SalaryDialogHandler(this).invoke(it as Boolean?) }
        // baseLiveData carries the base requests' answers: the additional-info check, or the
        // downtime check made before a deep link opens its screen.
        viewModel.baseLiveData.observe(this) {
            when (it) {
                is AdditionalInfoRequiredResponse -> CheckCredentialHandler(this).invoke(it)
                is CommonResponse -> Screens.create<(CommonResponse) -> Unit>(Screens.DEEPLINK_NAVIGATOR, this).invoke(it)
            }
        }
        viewModel.onNetChange.observe(this, Observer(ConnectivityHandler(this)))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
        // A screen that picks contacts or files gets its own helper, whose launchers must be registered before it
        // starts; its handlers reach it as the helper of the screen created last.
        if (TrackedScreens.screenNames.contains(javaClass.simpleName)) {
            ownPermissionHelper = MediaAccessHelper(activity = this, usesFragment = false)
            permissionHelper = ownPermissionHelper
        }
        setupViews()
    }

    override fun onDestroy() {
        if (ownPermissionHelper != null && permissionHelper === ownPermissionHelper) permissionHelper = null
        ownPermissionHelper = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        FirebaseServiceRegistration(this).invoke()
    }

    /**
     * A push that arrives while this screen is resumed (FirebaseService's listener): a dialog with the
     * app's name and the message, whose button follows the push's deeplink ("_sd") or its notifyType
     * with spare1 as the transaction id (NotificationDeeplinkAction).
     */
    override fun showNotification(title: String, body: String, notifyType: String, spare1: String, spare2: String, extra: String) {
        val dialog = android.app.AlertDialog.Builder(this).setTitle(title).setMessage(body).create()
        dialog.setButton(Dialog.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ ->
            NotificationDeeplinkAction(this, extra, dialog, notifyType, spare1).invoke()
        }
        dialog.show()
    }

    /**
     * Analytics screen key: the screen's class name followed by the given suffix.
     */
    fun getScreenKey(suffix: String): String = javaClass.simpleName + suffix

    /** The app's preferences (the permission helper keeps which permissions were asked for). */
    fun getAppPreferences(): EncryptedPrefs = sharedPref

    /** The file the camera was last told to write its photo to (CommonUtils.createImageFile). */
    val photoPath: String get() = CommonUtils.currentPhotoPath

    fun showProgressBar(isToShow: Boolean, isToDismiss: Boolean = true) {
        viewModel.showProgressBar(isToShow, isToDismiss)
    }

    /**
     * The no-internet notice for a failed request; the green notice follows once the connection
     * is back.
     */
    fun showNoInternet() {
        hasNoInternet = true
        FeedbackHelper.showMessage(
            findViewById<View>(android.R.id.content)!!,
            getString(R.string.check_net),
            SnackbarType.DARK_BAR_NO_INTERNET_INDEFINITE
        )
    }

    /**
     * Builds this screen again, running onCreate and setupViews anew.
     */
    fun reload() {
        recreate()
    }

    /**
     * The AML status sheet: additional info required, submitted (pending) or rejected. Any other
     * status posts the no-access error.
     */
    fun showStatusDialog(status: String) {
        val data = when (status) {
            "INFO_REQ" -> BottomSheetData(
                getString(R.string.additional_info_header), getString(R.string.additional_info_desc),
                getString(R.string.okay_gotit), getString(R.string.no_maybe_later)
            )
            "PENDING_AML" -> BottomSheetData(
                getString(R.string.aml_submitted_header), getString(R.string.aml_submitted_desc),
                getString(R.string.okay_gotit), getString(R.string.call_contact_center)
            )
            "INFO_REJECTED" -> BottomSheetData(
                getString(R.string.aml_rejected_header), getString(R.string.aml_rejected_desc),
                getString(R.string.call_contact_center), getString(R.string.txt_visit_an_ooredoo_shop)
            )
            else -> {
                viewModel.uiErrorLiveData.value =
                    UiErrorModel(getString(R.string.err_msg_noaccess), SnackbarType.RED_BAR)
                return
            }
        }
        when (status) {
            "INFO_REQ" -> bottomSheet.showSheetWithProceed(this, data, ::listenerOkayGotIt, ::listenerMayBeLater)
            "PENDING_AML" -> bottomSheet.showSheetWithProceed(this, data, {}, ::dialCustomerCare)
            else -> bottomSheet.showSheetWithProceed(this, data, ::dialCustomerCare, {})
        }
    }

    /**
     * The customer agreed to give the additional (AML) information: the document upload opens.
     */
    fun listenerOkayGotIt() {
        startActivity(Screens.intent(this, Screens.DOCUMENTS_UPLOAD))
    }

    /**
     * The customer put the additional information off: the send money flow opens.
     */
    fun listenerMayBeLater() {
        AppLinks.openSendMoneyPage(this)
    }

    /**
     * The pay-salary screen, opened to add a first domestic worker.
     */
    fun navigatePaySalaryFromBase() {
        startActivity(
            Screens.intent(this, Screens.PAY_SALARY).putExtra("isAddDomesticWorker", true)
        )
    }

    /**
     * Opens the dialer with the customer care number filled in.
     */
    fun dialCustomerCare() {
        startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(CommonUtils.getCcNumber())))
        )
    }

    /**
     * Waits for the OTP SMS: the retriever's broadcast reaches the receiver, whose message comes
     * back through onValue, and a 4-digit code in it goes to parseFunction.
     */
    fun registerSmsReceiver(parseFunction: (String) -> Unit) {
        if (smsReceiver == null) smsReceiver = SmsBroadcastReceiver()
        smsReceiver!!.smsCallback = this
        smsListenerAction = parseFunction
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(applicationContext, smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        SmsRetriever.getClient(this).startSmsRetriever()
    }

    /**
     * Unregistering a receiver that is not registered is harmless here.
     */
    fun unregisterSmsReceiver() {
        try {
            applicationContext.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered
        }
    }

    /**
     * Looks for a 4-digit code among the message's words (dots stripped, so "1234." counts); the
     * receiver is unregistered before the code is handed on.
     */
    override fun onValue(message: String) {
        for (word in message.split(" ")) {
            val possibleOtp = word.replace(".", "").takeIf { w -> w.all { it in '0'..'9' } } ?: continue
            if (possibleOtp.length == 4) {
                unregisterSmsReceiver()
                smsListenerAction.invoke(possibleOtp)
                return
            }
        }
    }

    /**
     * Shows a bottom sheet fragment over this screen under the given tag.
     */
    fun openBottomSheet(sheet: DialogFragment, tag: String) {
        sheet.show(supportFragmentManager, tag)
    }

    /**
     * Ignores further taps on the view for delayMillis after one is handled.
     */
    fun setDebouncedClickListener(view: View, delayMillis: Long, action: () -> Unit) {
        view.setOnClickListener(debounce<View>(delayMillis, MainScope()) { action() })
    }

    /** The same, in the form the search screens call it on the view. */
    @JvmName("setDebouncedClickListenerOnView")
    fun View.setDebouncedClickListener(delayMillis: Long, action: () -> Unit) =
        setDebouncedClickListener(this, delayMillis, action)

    /**
     * Shows a proceed sheet with the data's texts; each button closes it and runs its listener.
     */
    fun showBottomSheetDialog(
        data: BottomSheetData,
        listenerOne: () -> Unit,
        listenerTwo: () -> Unit
    ) {
        dialog?.dismiss()
        val sheet = BottomSheetDialog(this)
        val sheetBinding: app.databinding.PaymentFormBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_proceed, null, false)
        // A sheet whose second choice comes as desc2 (the Shahry bill's "No, another number") shows it on the dismiss button.
        sheetBinding.setVariable(3, if (data.btnLabelDismiss.isEmpty()) data.copy(btnLabelDismiss = data.desc2) else data)
        sheet.setContentView(sheetBinding.root)
        sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
        sheet.setCancelable(data.cancelOnTouchOutside)
        sheetBinding.btnProceed.setOnClickListener { DismissThenInvokeOne(this, listenerOne).invoke() }
        sheetBinding.btnDismiss.setOnClickListener { DismissThenInvokeTwo(this, listenerTwo).invoke() }
        dialog = sheet
        sheet.show()
    }
}
