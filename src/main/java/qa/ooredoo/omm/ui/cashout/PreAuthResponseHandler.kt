/*
 * Handles the voucher pre-authorization response. It always hides the progress bar. On any status
 * code other than "0", it clears the OTP field and shows an error message from CommonUtils on the
 * OTP layout.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.data.model.responsemodel.GetVoucherPreAuthResponse
import app.util.CommonUtils

class PreAuthResponseHandler(
    private val fragment: CashOutOTPFragment,
    private val viewModel: CashOutViewModel
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        val preAuthData = it as GetVoucherPreAuthResponse
        viewModel.showProgressBar(false, false)
        if (preAuthData.status.code != "0") {
            val message = CommonUtils.getErrorMessage(
                fragment.requireContext(),
                preAuthData.status.code,
                preAuthData.status.value
            )
            fragment.binding.otpInput.setText("")
            // The shared hasOtpError flag is raised before the layout is invalidated and given the
            // error text.
            CommonUtils.hasOtpError = true
            fragment.binding.otpLayout.postInvalidate()
            fragment.binding.otpLayout.error = message
        }
    }
}
