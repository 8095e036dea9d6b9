/*
 * Watches one of the two date inputs on the calendar screen. After each edit, it enables the
 * autopay button only when both inputs hold text. inputIndex 0 marks the from input, so that
 * watcher checks the to input, and any other index checks the from input instead.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.text.Editable
import android.text.TextWatcher
import app.databinding.AutoCompleteFormBinding2
import app.util.CommonUtils

class TopUpTextWatcher(
    private val fragment: IntlPaymentsCalendarFragment,
    private val inputIndex: Int,
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // no-op
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // no-op
    }

    override fun afterTextChanged(s: Editable) {
        val binding = fragment.binding as AutoCompleteFormBinding2
        // The autopay button is enabled only when both inputs hold text
        val isEnabled = if (inputIndex == 0) s.length > 0 && binding.toInput.text.isNotEmpty()
        else s.length > 0 && binding.fromInput.text.isNotEmpty()
        CommonUtils.setButtonEnabledState(binding.btnAutoPayTopUp, isEnabled)
    }
}
