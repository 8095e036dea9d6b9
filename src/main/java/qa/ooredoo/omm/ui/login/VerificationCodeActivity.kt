/*
 * OTP entry screen. It shows the ISD code and grouped number from the extras, wrapped for
 * bidirectional text. It clears the set-MPIN and error flags and disables backButton, which
 * carries the submit action; resendButton carries LoginActivityNavigator. A text watcher and an
 * IME listener handle input, and the dataLazy LiveData of BiometricEnrollViewModel is observed
 * with OtpVerificationResponseHandler.
 */
package qa.ooredoo.omm.ui.login

import android.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpInputBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import app.util.CommonUtils

class VerificationCodeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.activity_enter_verification_code
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[BiometricEnrollViewModel::class.java]
    }

    override fun setupViews() {
        var msisdn = intent.getStringExtra("msisdn")
        if (msisdn == null) {
            msisdn = ""
        }
        var isdCode = intent.getStringExtra("isdCode")
        if (isdCode == null) {
            isdCode = ""
        }
        // Unlike msisdn and isdCode, a missing credentialStatus is not replaced with an empty
        // string and reaches the handler as null.
        val credentialStatus = intent.getStringExtra("credentialStatus")
        // The label is isdCode, a space, the msisdn as grouped by formatDigitsGroup, and a final
        // period; with both extras missing it is a space, the grouped empty string and the period.
        val timer = "$isdCode ${CommonUtils.formatDigitsGroup(msisdn)}."
        (binding as OtpInputBinding).timerText.text =
            BidiFormatter.getInstance().unicodeWrap(timer)
        // Entering this screen marks the flow as not setting an MPIN, the opposite of what
        // SetMpinActivity sets.
        CommonUtils.isSetMpinFlow = false
        CommonUtils.hasError = false
        (binding as OtpInputBinding).otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(
            (binding as OtpInputBinding).backButton,
            false
        )

        //set on click events
        setDebouncedClickListener((binding as OtpInputBinding).resendButton,
            2000, LoginActivityNavigator(this))
        (binding as OtpInputBinding).otpInput.addTextChangedListener(
            VerificationCodeWatcher(
                this@VerificationCodeActivity
            )
        )
        setDebouncedClickListener(
            (binding as OtpInputBinding).backButton,
            2000,
            VerificationCodeSubmitAction(this@VerificationCodeActivity, isdCode, msisdn)
        )
        (binding as OtpInputBinding).otpInput.setOnEditorActionListener(
            LoginImeDoneListener(
                12,
                this@VerificationCodeActivity
            )
        )
        // The vars are copied into vals so the lambda below captures fixed, non-null String
        // values.
        val finalMsisdn = msisdn
        val finalIsdCode = isdCode
        val verificationViewModel = viewModel as BiometricEnrollViewModel
        // dataLazy.value creates the LiveData on first access; the observer is tied to this
        // activity's lifecycle.
        verificationViewModel.dataLazy.value.observe(
            this@VerificationCodeActivity,
            ObserverAdapter(16) {
                OtpVerificationResponseHandler(
                    this@VerificationCodeActivity,
                    verificationViewModel,
                    finalMsisdn,
                    finalIsdCode,
                    credentialStatus
                )(it as CheckLoginCredentialResponse)
            })
    }

    override fun onResume() {
        super.onResume()
        val verificationViewModel = viewModel as BiometricEnrollViewModel
        // A "view" event is logged on every resume through commonUseCase.
        verificationViewModel.commonUseCase.trackEvent("view", getScreenKey(""), verificationViewModel.getSelectedLanguage(), "")
    }

    /**
     * Back press clicks resendButton, so it runs LoginActivityNavigator rather than the submit
     * action.
     */
    override fun handleBackPress() {
        (binding as OtpInputBinding)
            .resendButton
            .performClick()
    }
}
