/*
 * Handles the OTP screen's submit tap. It logs the click, reads the entered OTP, stops the resend
 * timer, clears the field error and shows progress. It then chooses one of five paths by
 * credential and credentialStatus: a first-time PIN change, the enter-MPIN screen, a guest login
 * or one of two credential logins.
 */
package qa.ooredoo.omm.ui.login

import android.widget.ImageButton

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
        // The screen's viewModel must be a LoginViewModel, and its binding must be an
        // EnterOtpBinding, or these casts throw.
        val viewModel = (enterOtpActivity.viewModel as LoginViewModel)
        val screenKey = enterOtpActivity.getScreenKey("")
        val lang = viewModel.getSelectedLanguage()
        viewModel.loginUseCase.trackEvent(eventAction, eventCategory, lang, screenKey)

        val otp =
            (enterOtpActivity.binding as EnterOtpBinding).edtOtp.text.toString()

        // The resend timer is stopped on submit, and the shared isTimerRunning flag is cleared to
        // match.
        CommonUtils.setResendTimerState(
            enterOtpActivity,
            (enterOtpActivity.binding as EnterOtpBinding).tvResendTimer,
            ((enterOtpActivity.binding as EnterOtpBinding).imgResend as ImageButton),
            (enterOtpActivity.binding as EnterOtpBinding).tvResend,
            "timerStop",
            30000L
        )

        CommonUtils.isTimerRunning = false

        (enterOtpActivity.binding as EnterOtpBinding).edtOtpLayout.error = null
        (enterOtpActivity.binding as EnterOtpBinding).edtOtp.postInvalidate()
        (enterOtpActivity.viewModel as LoginViewModel).showProgressBar(true, true)

        // The first three branches all need an empty credential and are tested in order, so a
        // credential of "" with status "ACTIVE" falls through to guestLogin.
        if (credential.isEmpty() && credentialStatus == "TEMP") {
            (enterOtpActivity.viewModel as LoginViewModel)
                .changePinFirstTime(
                    (enterOtpActivity.binding as EnterOtpBinding).edtOtp.text.toString(),
                    enterOtpActivity
                )
        } else if (credential.isEmpty() && credentialStatus == "TWICEWRONG") {
            (enterOtpActivity.viewModel as LoginViewModel)
                .showProgressBar(false, true)
            // Progress is hidden here because this path opens another screen and sends no request,
            // passing the OTP and QID on to it.
            LoginNavigation.openEnterMpin(
                enterOtpActivity, mobileNo, isdCode,
                "TWICEWRONG", otp, qid, ""
            )
        } else if (credential.isEmpty()) {
            (enterOtpActivity.viewModel as LoginViewModel).guestLogin(
                otp,
                enterOtpActivity
            )
        } else if (credentialStatus == "ACTIVE") {
            // Both credential branches log the OTP-entered event before login; the ACTIVE branch
            // passes the literal "ACTIVE", and the last branch forwards whatever status it was
            // given.
            FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_OTP_ENTERED
            )
            (enterOtpActivity.viewModel as LoginViewModel).login(
                otp,
                enterOtpActivity, credential, "ACTIVE"
            )
        } else {
            FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_OTP_ENTERED
            )
            (enterOtpActivity.viewModel as LoginViewModel)
                .login(otp, enterOtpActivity, credential, credentialStatus)
        }
    }
}
