/*
 * When run, shows the soft keyboard on the OTP input of the cash-out OTP fragment.
 */
package qa.ooredoo.omm.ui.cashout

import app.util.CommonUtils

class CashOutOtpFocusRunnable(
    val fragment: CashOutOTPFragment,
    val focusMode: Int
) : Runnable {

    override fun run() {
        // Both branches make the same call, so the value of focusMode does not change the result.
        when (focusMode) {
            0 -> {
                // The isAdded check guards requireActivity, which throws IllegalStateException
                // when the fragment is not attached to an activity.
                if (fragment.isAdded) CommonUtils.showKeyboard(
                    fragment.requireActivity(),
                    fragment.binding.etCashoutOtp
                )
            }
            else -> {
                if (fragment.isAdded) CommonUtils.showKeyboard(
                    fragment.requireActivity(),
                    fragment.binding.etCashoutOtp
                )
            }
        }
    }
}
