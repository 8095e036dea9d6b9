/*
 * Submits the typed OTP to authorize the current voucher transaction.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.giftvoucher.GiftVoucherStateHolder
import app.util.CommonUtils

class OtpSubmitAction(private val fragment: GiftVouchersOtpFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.redeemVoucher("click", "btn_submit_otp_click",fragment.getAnalyticsKey(""))
        val binding = fragment.binding
        // The code is read before the error state is reset. It is sent as typed, with no length
        // check.
        val otp = binding.otpInput.text.toString()
        CommonUtils.otpErrorShown = false
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        // "timerStop" stops the resend countdown, since the code is now being checked.
        CommonUtils.setResendTimerState(
            fragment.requireContext(),
            binding.tvResendTimer,  binding.btnResend , binding.tvResend,"timerStop",
            30000L
        )

        val giftVoucher = GiftVoucherStateHolder.giftVoucherModel
        // A null productType is passed as an empty string. The transaction id comes from the same
        // shared voucher state that the earlier steps filled.
        val pt = giftVoucher.giftVoucherProduct.productType ?: ""

        // Authorize transaction with provided OTP
        fragment.viewModel.authorizeTransaction(
            otp, giftVoucher.txnId, pt, true)
    }
}
