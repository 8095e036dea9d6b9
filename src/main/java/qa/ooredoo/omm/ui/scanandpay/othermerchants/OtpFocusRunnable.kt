/*
 * Opens the soft keyboard on the OTP input; the fragment must still be attached, or
 * requireActivity throws.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.util.CommonUtils

internal class OtpFocusRunnable(
    private val fragment: OtherMerchantsOTPFragment,
    private val focusMode: Int
) : Runnable {
    override fun run() {
        CommonUtils.showKeyboard(fragment.requireActivity(), fragment.binding.etOthermerchantOtp)
    }
}
