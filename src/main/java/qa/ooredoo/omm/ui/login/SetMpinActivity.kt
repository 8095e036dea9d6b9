/*
 * Screen for setting an MPIN. setupViews hides the account-switch, help and forgot controls and
 * disables submit. It reads the extras, turning null into empty, and shows any incoming error code
 * on the MPIN field. The cross button, text watcher, submit button and IME action go to helper
 * classes that share one wrong-attempt counter. The three BiometricEnrollViewModel2 events go to
 * response handlers, and back press reuses the cross button.
 */
package qa.ooredoo.omm.ui.login

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.SetMpinBinding
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import app.util.CommonUtils

class SetMpinActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * setupViews reads the extras into local variables of the same names, so this field and msisdn
     * keep their empty default there.
     */
    var isdCode = ""
    var isProcessing = false
    /** True once the new MPIN was entered and the screen asks for it again. */
    var isReady = false
    var msisdn = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_set_mpin
    }

    override fun createViewModel(): BaseViewModel {
        // The ViewModel is taken from this activity's ViewModelStore through the injected factory,
        // so the same instance is returned for as long as that store lives.
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[BiometricEnrollViewModel2::class.java]
    }

    override fun setupViews() {
        (binding as SetMpinBinding).tvSwitchAccount.visibility = View.GONE
        (binding as SetMpinBinding).btnSwitchAccount.visibility = View.GONE
        (binding as SetMpinBinding).imgBtnHelp.visibility = View.GONE
        (binding as SetMpinBinding).btnForgotMpin.visibility = View.GONE
        CommonUtils.setButtonEnabledState((binding as SetMpinBinding).btnSubmitMpin, false)
        // get the parameter
        var msisdn = intent.getStringExtra("msisdn")
        if (msisdn == null) {
            msisdn = ""
        }
        var isdCode = intent.getStringExtra("isdCode")
        if (isdCode == null) {
            isdCode = ""
        }

        // get the parameter
        var credentialStatus = intent.getStringExtra("credentialStatus")
        if (credentialStatus == null) {
            credentialStatus = ""
        }
        var errorCode = intent.getStringExtra("errorCode")
        if (errorCode == null) {
            errorCode = ""
        }
        // VerificationCodeActivity sets this shared flag back to false, so its value reflects
        // whichever of the two screens ran setupViews last.
        CommonUtils.isSetMpinFlow = true
        // shared by the close action, the text watcher and the submit action
        val wrongMpinAttemptCount = Ref.IntRef()
        // With no errorCode extra, the shared error flag and the field error are cleared.
        // Otherwise the flag is set and the field shows the text CommonUtils.getErrorMessage maps
        // from the code with an empty value.
        if (errorCode.isEmpty()) {
            CommonUtils.hasError = false
            (binding as SetMpinBinding).edtSetupMpinLayout.error = null
            (binding as SetMpinBinding).edtSetupMpin.postInvalidate()
        } else {
            CommonUtils.hasError = true
            (binding as SetMpinBinding).edtSetupMpinLayout.error =
                CommonUtils.getErrorMessage(
                    applicationContext,
                    errorCode,
                    ""
                )
            (binding as SetMpinBinding).edtSetupMpin.postInvalidate()
        }
        // The cross action gets the attempt counter plus msisdn, isdCode and credentialStatus, so
        // it has the same inputs this screen was opened with.
        setDebouncedClickListener(
            (binding as SetMpinBinding).imgBtnCross,
            2000,
            NavigateToVerificationAction(
                this@SetMpinActivity,
                wrongMpinAttemptCount,
                msisdn,
                isdCode,
                credentialStatus
            )
        )
        (binding as SetMpinBinding).edtSetupMpin.addTextChangedListener(
            SetMpinWatcher(wrongMpinAttemptCount, this@SetMpinActivity)
        )
        setDebouncedClickListener(
            (binding as SetMpinBinding).btnSubmitMpin,
            2000,
            SetMpinSubmitAction(
                this@SetMpinActivity,
                wrongMpinAttemptCount,
                msisdn
            )
        )
        (binding as SetMpinBinding).edtSetupMpin.setOnEditorActionListener(
            LoginImeDoneListener(
                11,
                this@SetMpinActivity
            )
        )
        (viewModel as BiometricEnrollViewModel2).apply {
            // Only the success handler receives the ViewModel itself as a plain argument; the
            // other two are built inside a lambda for each value.
            eventEnrollSuccess.observe(
                this@SetMpinActivity,
                ObserverAdapter(14, SetMpinResponseHandler(credentialStatus, this@SetMpinActivity, this))
            )

            // Each failure value is cast to CheckLoginCredentialResponse, so a value of another
            // type throws instead of being ignored.
            eventEnrollFailure.observe(
                this@SetMpinActivity,
                ObserverAdapter(14) { SetMpinResponseHandler2(credentialStatus, this@SetMpinActivity, this)(it as CheckLoginCredentialResponse) }
            )

            // Each OTP-request value is cast to CommonResponse and handled with the msisdn read in
            // setupViews.
            eventRequestOtp.observe(
                this@SetMpinActivity,
                ObserverAdapter(14) { OtpRequestResponseHandler(msisdn, this@SetMpinActivity, this)(it as CommonResponse) }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val setMpinViewModel = viewModel as BiometricEnrollViewModel2
        // Runs on every resume, so a "view" event is logged each time the screen returns to the
        // foreground, not only on first display.
        setMpinViewModel.loginUseCase.trackEvent("view", getScreenKey(""), setMpinViewModel.getSelectedLanguage(), "")
    }

    /**
     * Back press runs the cross button's debounced action, so it leaves the screen the same way
     * and sees the same attempt counter.
     */
    override fun handleBackPress() {
        (binding as SetMpinBinding).imgBtnCross.performClick()
    }
}
