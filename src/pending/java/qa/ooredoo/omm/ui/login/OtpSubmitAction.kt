package qa.ooredoo.omm.ui.login

import app.databinding.EnterOtpBinding
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.util.AnalyticsEvent

class OtpSubmitAction(
    private val enterOtpActivity: EnterOtpActivity,
    private val credential: String,
    private val credentialStatus: String,
    private val mobileNo: String,
    private val isdCode: String,
    private val qid: String
) : () -> Unit {

    override fun invoke() {
        val eventAction = "click"
        val eventCategory = "btn_submit_otp_click"
        val viewModel = enterOtpActivity.(viewModel as EnterOtpViewModel)
        val screenKey = enterOtpActivity.getScreenKey("")
        val lang = viewModel.getSelectedLanguage()
        viewModel.loginUseCase.sendEvent(eventAction, eventCategory, lang, screenKey)

        val otp =
            enterOtpActivity.(binding as EnterOtpBinding).otpEnterEt.text.toString()

        // Stops the resend countdown when the OTP is submitted, and clears the shared running flag
        // to match.
        CommonUtils.setResendTimerState(
            enterOtpActivity,
            enterOtpActivity.(binding as EnterOtpBinding).tvResendTimer,
            enterOtpActivity.(binding as EnterOtpBinding).btnResend,
            enterOtpActivity.(binding as EnterOtpBinding).tvResend,
            "timerStop",
            30000L
        )

        CommonUtils.isTimerRunning = false

        // Clears any earlier error under the OTP field before the new attempt.
        enterOtpActivity.(binding as EnterOtpBinding).pinErrorTextInputLayout.error = null
        enterOtpActivity.(binding as EnterOtpBinding).otpEnterEt.postInvalidate()
        enterOtpActivity.(viewModel as EnterOtpViewModel).showProgressBar(true, true)

        // Branch order matters. With an empty credential the status decides: TEMP sets a first
        // PIN, TWICEWRONG leaves this screen, and any other status is a guest login. A non-empty
        // credential always logs in.
        if (credential.isEmpty() && credentialStatus == "TEMP") {
            enterOtpActivity.(viewModel as EnterOtpViewModel)
                .changePinFirstTime(
                    enterOtpActivity.(binding as EnterOtpBinding).otpEnterEt.text.toString(),
                    enterOtpActivity
                )
        } else if (credential.isEmpty() && credentialStatus == "TWICEWRONG") {
            // This branch sends no request through the view model, so the progress shown above is
            // hidden again here.
            enterOtpActivity.(viewModel as EnterOtpViewModel)
                .showProgressBar(false, isCancelable = true)
            com.bumptech.glide.PZj0cndW7H.r(
                enterOtpActivity, mobileNo, isdCode,
                "TWICEWRONG", otp, qid, ""
            )
        } else if (credential.isEmpty()) {
            enterOtpActivity.(viewModel as EnterOtpViewModel).guestLogin(
                otp,
                enterOtpActivity
            )
        } else if (credentialStatus == "ACTIVE") {
            FeedbackHelper.logAnalyticsEvent(
                event = AnalyticsEvent.LOGIN_OTP_ENTERED
            )
            enterOtpActivity.(viewModel as EnterOtpViewModel).login(
                otp,
                enterOtpActivity, credential, "ACTIVE"
            )
        } else {
            FeedbackHelper.logAnalyticsEvent(
                event = AnalyticsEvent.LOGIN_OTP_ENTERED
            )
            enterOtpActivity.(viewModel as EnterOtpViewModel)
                .login(otp, enterOtpActivity, credential, credentialStatus)
        }
    }
}
