package qa.ooredoo.omm.ui.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.cardview.AppLinks
import app.ekyc.model.BottomSheetData
import app.permissions.MediaAccessHelper
import app.preferences.EncryptedPrefs
import app.util.BottomSheetHelper
import app.util.CommonUtils
import app.util.FeedbackHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity
import qa.ooredoo.omm.ui.common.ItemDismissable

/**
 * The base of the app's screens. onCreate sets the content view from getLayoutId() through data
 * binding and keeps the binding, creates the view model through createViewModel(), observes the
 * base view model's progress, error and status LiveData, routes the back key to
 * handleBackPressed(), and then lets the screen set itself up in setupViews().
 */
abstract class BaseActivity : AppCompatActivity(), ItemDismissable {

    /**
     * Assigned in onCreate before setupViews runs; each screen casts it to its own binding class.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Assigned in onCreate from createViewModel(); each screen casts it to its own view model.
     */
    lateinit var viewModel: BaseViewModel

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

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    abstract fun createViewModel(): BaseViewModel

    /**
     * Called for the back key; screens with steps override it. By default the screen closes.
     */
    open fun handleBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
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
                is CommonResponse -> DeeplinkNavigator(this).invoke(it)
            }
        }
        viewModel.onNetChange.observe(this, Observer(ConnectivityHandler(this)))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        FirebaseServiceRegistration(this).invoke()
    }

    /**
     * Analytics screen key: the screen's class name followed by the given suffix.
     */
    fun getScreenKey(suffix: String): String = javaClass.simpleName + suffix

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
        startActivity(Intent(this, DocumentsUploadActivity::class.java))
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
            Intent(this, PaySalaryActivity::class.java).putExtra("isAddDomesticWorker", true)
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
     * Ignores further taps on the view for delayMillis after one is handled.
     */
    fun setDebouncedClickListener(view: View, delayMillis: Long, action: () -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick >= delayMillis) {
                lastClick = now
                action()
            }
        }
    }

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
        val sheetBinding: app.databinding.ActionCardBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_proceed, null, false)
        sheetBinding.setVariable(3, data)
        sheet.setContentView(sheetBinding.root)
        sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
        sheet.setCancelable(data.cancelOnTouchOutside)
        sheetBinding.btnProceed.setOnClickListener { DismissThenInvokeOne(this, listenerOne).invoke() }
        sheetBinding.btnDismiss.setOnClickListener { DismissThenInvokeTwo(this, listenerTwo).invoke() }
        dialog = sheet
        sheet.show()
    }
}
