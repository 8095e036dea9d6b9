/*
 * Opens the soft keyboard on the amount fragment's send-amount field, and every actionType (0, 1
 * or any other) makes the same call. It needs the fragment attached, because requireActivity
 * throws otherwise.
 */
package qa.ooredoo.omm.ui.common

import app.util.CommonUtils

class FocusAmountRunnable(
    val fragment: EnterAmountFragment,
    val actionType: Int
)  : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                CommonUtils.showKeyboard(
                    fragment.requireActivity(),
                    fragment.binding.etSendAmount
                )
                return
            }

            1 -> {
                CommonUtils.showKeyboard(
                    fragment.requireActivity(),
                    fragment.binding.etSendAmount
                )
                return
            }

            else -> {
                CommonUtils.showKeyboard(
                    fragment.requireActivity(),
                    fragment.binding.etSendAmount
                )
            }
        }

    }
}
