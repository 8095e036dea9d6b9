/*
 * Handles a resend-OTP tap on the OTP entry screen. It restarts a 30-second resend countdown and
 * re-registers the SMS receiver. It then clears the typed code, its error and
 * CommonUtils.otpVerified. Finally it sends one of three requests, chosen by credentialStatus: an
 * empty status resends the guest-login OTP, "TWICEWRONG" checks the number against qid, and any
 * other value generates a fresh login OTP. Each branch shows the progress bar first and passes the
 * response to its own configurator, all built on the same LoginViewModel.
 */
package qa.ooredoo.omm.ui.login

import android.widget.ImageButton

import app.network.ApiRequestType
import app.databinding.EnterOtpBinding
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import app.util.CommonUtils

/**
 * The activity's binding must be an EnterOtpBinding and its viewModel a LoginViewModel, or the
 * casts throw ClassCastException; qid is only read in the "TWICEWRONG" branch.
 */
class ResendOtpAction(
    private val enterOtpActivity: EnterOtpActivity,
    private val credentialStatus: String,
    private val qid: String
) : () -> Unit {
    override fun invoke() {
        val resendOtpCountDownText =
            (enterOtpActivity.binding as EnterOtpBinding).tvResendTimer
        val resendOtpCountDownImage =
            ((enterOtpActivity.binding as EnterOtpBinding).imgResend as ImageButton)
        val resendOtpText =
            (enterOtpActivity.binding as EnterOtpBinding).tvResend

        // 30 seconds timer
        CommonUtils.setResendTimerState(
            enterOtpActivity, resendOtpCountDownText,
            resendOtpCountDownImage, resendOtpText, "timerStart",
            30000L
        )

        // The callback is a method reference, so SMS results go back to this same activity
        // instance.
        enterOtpActivity.registerSmsReceiver(enterOtpActivity::otpSmsAction)
        //register the broadcast receiver to receive the OTP

        val otpInput = (enterOtpActivity.binding as EnterOtpBinding).edtOtp
        val otpTextInputLayout = (enterOtpActivity.binding as EnterOtpBinding).edtOtpLayout
        // The !! throws if the field's Editable is null; clearing drops the code typed for the
        // previous OTP so it cannot be submitted against the new one.
        otpInput.text!!.clear()
        otpTextInputLayout.error = null
        // Reset so a verification of the earlier OTP does not carry over to the one being
        // requested now.
        CommonUtils.otpVerified = false
        otpInput.postInvalidate()
        when (credentialStatus) {
            "" -> {
                val loginViewModel: LoginViewModel =
                    enterOtpActivity.viewModel as LoginViewModel
                loginViewModel.showProgressBar(true, true)
                //call the resendguestotp login

                val msisdnSharedPref = loginViewModel.sharedPref
                // A missing preference key yields the "" default, so absent values are sent as
                // empty strings rather than failing here.
                val loginCountry =
                    msisdnSharedPref.preferences.getString("g_loginCountry", "")!!
                val loginIsdCode =
                    msisdnSharedPref.preferences.getString("g_loginIsdCode", "")!!
                val loginMobileNo =
                    msisdnSharedPref.preferences.getString("g_loginMsisdn", "")!!
                val resendGuestLoginOtpRequestHashMap =
                    LoginRequestHashMap.resendGuestLoginOtpRequestHashMap(
                        loginCountry, loginIsdCode, loginMobileNo
                    )
                // The guest resend goes through loginUseCase and its result is handled by
                // LoginRequestConfigurator.
                loginViewModel.loginUseCase.executeRequest(
                    resendGuestLoginOtpRequestHashMap,
                    ApiRequestType.RESENDGUESTLOGINOTP,
                    LoginRequestConfigurator(loginViewModel)
                )
            }
            "TWICEWRONG" -> {
                val loginViewModel =
                    enterOtpActivity.viewModel as LoginViewModel
                loginViewModel.showProgressBar(true, true)
                //call the check msisdn/qid api
                val msisdnSharedPref = loginViewModel.sharedPref
                val loginMobileNo =
                    msisdnSharedPref.preferences.getString("g_loginMsisdn", "")!!
                // Only the stored number and the qid passed to the constructor go into this check.
                val checkMsidnQidRequestHashMap =
                    LoginRequestHashMap.checkMsidnQidRequestHashMap(loginMobileNo, qid)

                // This response is routed to MpinLoginUseCaseSetup2, not to
                // LoginRequestConfigurator as in the guest branch.
                loginViewModel.loginUseCase.executeRequest(
                    checkMsidnQidRequestHashMap,
                    ApiRequestType.CHECKMSISDNQID,
                    MpinLoginUseCaseSetup2(loginViewModel)
                )
            } else -> {

                val loginViewModel =
                    enterOtpActivity.viewModel as LoginViewModel
                loginViewModel.showProgressBar(true, true)
                val loginSharedPref = loginViewModel.sharedPref
                val loginMobileNo =
                    loginSharedPref.preferences.getString("g_loginMsisdn", "")!!
                val generateLoginOTPHashMap =
                    CommonRequestHashMap.generateLoginOTPRequestHashMap(loginMobileNo)
                // Unlike the other two branches, this request uses commonUseCase, with
                // ExecuteRequestConfigurer handling the response.
                loginViewModel.commonUseCase.executeRequest(
                    generateLoginOTPHashMap,
                    ApiRequestType.GENERATELOGINOTP, ExecuteRequestConfigurer(loginViewModel)
                )
            }
        }
    }
}
