/*
 * Clears the error on the ID field as the user types. Enables the submit button only when the
 * length meets the rule for that field.
 */
package qa.ooredoo.omm.ui.forgotmpin

import android.text.Editable
import android.text.TextWatcher
import app.util.CommonUtils

// watcherType 0 watches the QID field, any other value the passport field
class ForgotMpinTextWatcher(
    private val fragment: ForgotMpinPassportFragment,
    private val watcherType: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (watcherType) {
            0 -> {
                CommonUtils.hasError = false
                fragment.binding.inputLayout.error = null
                fragment.binding.qidInput.postInvalidate()
                // A QID needs exactly 11 characters: 10 or 12 keep submit disabled, and 11 enables
                // it.
                CommonUtils.setButtonEnabledState(fragment.binding.clearButton, s.length == 11)
            }
            else -> {
                CommonUtils.hasError = false
                fragment.binding.inputLayout.error = null
                fragment.binding.qidInput.postInvalidate()
                // A passport number needs at least 5 characters, so AB123 enables submit and AB12
                // does not.
                CommonUtils.setButtonEnabledState(fragment.binding.clearButton, s.length >= 5)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
