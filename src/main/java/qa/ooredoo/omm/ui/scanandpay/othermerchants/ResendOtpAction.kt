/*
 * Resend clears the OTP field, re-registers the SMS listener with otpSmsAction, then calls
 * requestOtp(true).
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

class ResendOtpAction(private val fragment: OtherMerchantsOTPFragment) : Function0<Unit> {
 override fun invoke() {
  fragment.binding.otpInput.setText("")
  fragment.registerSmsListener(fragment::otpSmsAction)
  fragment.viewModel.requestOtp(true)
 }
}
