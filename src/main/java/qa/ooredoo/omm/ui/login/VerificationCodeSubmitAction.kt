/*
 * Runs when the verification code is submitted. It logs a click event, checks the entered code,
 * and then either shows an error under the field or sends a credential check. The request carries
 * the mobile number, the code and the stored language. MpinLoginUseCaseSetup(vm) supplies the
 * callbacks for the reply.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.OtpInputBinding
import app.network.ApiRequestType
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper
import rg.CryptoUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap

class VerificationCodeSubmitAction(
    private val activity: VerificationCodeActivity,
    private val isdCode: String?,
    private val mobNo: String
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = activity.viewModel as BiometricEnrollViewModel
        val screenKey = activity.getScreenKey("")
        val language = viewModel.getSelectedLanguage()
        viewModel.commonUseCase.trackEvent("click", "btn_submit_verificationcode_click", language, screenKey)

        val otp = (activity.binding as OtpInputBinding).otpInput.text.toString()
        // An empty code and a code that fails validateByType with "otp" both give the same
        // message. An empty result means the code is accepted.
        val errorMessage = if (otp.isNotEmpty()) {
            if (!CryptoUtils.validateByType(otp, "otp")) {
                activity.getString(R.string.enter_valid_mpin)
            } else {
                ""
            }
        } else {
            activity.getString(R.string.enter_valid_mpin)
        }

        // When the code is valid but isdCode is null or mobNo is empty, neither branch runs: no
        // error is shown and no request is sent.
        if (errorMessage.isNotEmpty()) {
            CommonUtils.hasError = true
            (activity.binding as OtpInputBinding).otpLayout.error = errorMessage
            (activity.binding as OtpInputBinding).otpInput.postInvalidate()
        } else if (isdCode != null && mobNo.isNotEmpty()) {
            CommonUtils.hasError = false
            (activity.binding as OtpInputBinding).otpLayout.error = null
            (activity.binding as OtpInputBinding).otpInput.postInvalidate()

            FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_OTP_ENTERED)

            val vm = activity.viewModel as BiometricEnrollViewModel
            val mobile = mobNo
            vm.showProgressBar(true, true)

            val language2 = vm.sharedPref.preferences.getString("selected_language", "")!!
            val requestData = CommonRequestHashMap.checkLoginCredentialRequestHashMap(mobile, otp, language2)
            vm.commonUseCase.executeRequest(requestData, ApiRequestType.CHECKCREDENTIAL, MpinLoginUseCaseSetup(vm))
        }
    }
}
