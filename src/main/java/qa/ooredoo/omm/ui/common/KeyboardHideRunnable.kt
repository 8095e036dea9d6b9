/*
 * Runnable that shows the soft keyboard on the OTP input field of an EnterOtpFragment. Every mode
 * value, including any value other than 0 and 1, leads to the same call. The binding must be an
 * OtpVerifyBinding, or the cast throws.
 */
package qa.ooredoo.omm.ui.common

import app.databinding.OtpVerifyBinding
import app.util.CommonUtils

class KeyboardHideRunnable(val fragment: EnterOtpFragment, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                fragment.apply {
                    CommonUtils.showKeyboard(
                        requireActivity(),
                        (binding as OtpVerifyBinding).edtOtp
                    )
                }
            }
            1 -> {
                fragment.apply {
                    CommonUtils.showKeyboard(
                        requireActivity(),
                        (binding as OtpVerifyBinding).edtOtp
                    )
                }
            }
            else -> {
                fragment.apply {
                    CommonUtils.showKeyboard(
                        requireActivity(),
                        (binding as OtpVerifyBinding).edtOtp
                    )
                }
            }
        }
    }
}
