/*
 * Shows the soft keyboard for the payment fragment's amount input when run, for example after
 * being posted to a handler. Every mode value, including ones outside 0 to 3, takes the same path.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.util.CommonUtils

class AmountFocusRunnable(
    val fragment: OtherMerchantsPaymentFragment,
    val mode: Int
) : Runnable {

    // Every mode shows the keyboard for the amount field.
    override fun run() {
        when (mode) {
            0 -> fragment.run {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity, so this must run while the fragment is attached.
                CommonUtils.showKeyboard(requireActivity(), binding.etSendAmount)
            }

            1 -> fragment.run {
                CommonUtils.showKeyboard(requireActivity(), binding.etSendAmount)
            }

            2 -> fragment.run {
                CommonUtils.showKeyboard(requireActivity(), binding.etSendAmount)
            }

            3 -> fragment.run {
                CommonUtils.showKeyboard(requireActivity(), binding.etSendAmount)
            }

            else -> fragment.run {
                CommonUtils.showKeyboard(requireActivity(), binding.etSendAmount)
            }
        }
    }

}
