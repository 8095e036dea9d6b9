/*
 * Attaches the fragment's shared amount text watcher to a field while it has focus and removes it
 * when focus leaves, so the watcher only sees edits typed into the focused field. Each amount
 * field gets its own listener, told apart by variant.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View

// Manages text watcher attachment based on which amount field has focus

class AmountFocusChangeListener(
    val fragment: IrEnterAmountFragment,
    val variant: Int
) : View.OnFocusChangeListener
{
    override fun onFocusChange(p0: View?, hasFocus: Boolean)
    {
        // Variant 0 means the send field; any other value means the receive field.
        when (variant) {
            // Send amount field
            0 -> {
                if (hasFocus) {
                    fragment.binding.inputSendAmount.addTextChangedListener(fragment.irAmountTextWatcher)
                } else {
                    fragment.binding.inputSendAmount.removeTextChangedListener(fragment.irAmountTextWatcher)
                }
            }
            // Receive amount field
            else -> {
                if (hasFocus) {
                    fragment.binding.inputReceiveAmount.addTextChangedListener(fragment.irAmountTextWatcher)
                } else {
                    fragment.binding.inputReceiveAmount.removeTextChangedListener(fragment.irAmountTextWatcher)
                }
            }
        }
    }
}
