/*
 * Enables the auto-pay top-up button only while the edited text and a second field of the bound
 * form are both non-empty. Role 0, chosen by watcherType, pairs the edited text with mToInput; any
 * other role pairs it with mFromInput. Only afterTextChanged acts. The before and on callbacks
 * route to empty helpers.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.text.Editable
import android.text.TextWatcher
import app.databinding.AutoCompleteFormBinding2
import app.util.CommonUtils
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class AutoPayTextWatcher(val fragment: BaseBottomSheetFragment<AutoCompleteFormBinding2, *>, val watcherType: Int) : TextWatcher {

    /**
     * Each change re-evaluates the button from scratch, so clearing the watched field disables it
     * immediately. editable is asserted non-null.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (watcherType) {
            0 -> {
                countChangeFirst(editable!!)
            }
            else -> {
                countChangeSecond(editable!!)
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (watcherType) {
            0 -> {
                rangeChangeFirst(sequence, start, count, after)
            }
            1 -> {
                countChangeThird(sequence, start, count, after)
            }
            2 -> {
                countChangeFourth(sequence, start, count, after)
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (watcherType) {
            0 -> {
                rangeChangeSecond(sequence, start, before, count)
            }
        }
    }

    private fun rangeChangeFirst(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }


    /**
     * Both this text and mToInput must be non-empty. Whitespace counts as content, so a single
     * space keeps the button enabled.
     */
    private fun countChangeFirst(editable: Editable) {
        if (editable.isNotEmpty() && fragment.binding.mToInput.text.isNotEmpty()) {
            CommonUtils.setButtonEnabledState(fragment.binding.btnAutoPayTopUp, true)
        } else {
            CommonUtils.setButtonEnabledState(fragment.binding.btnAutoPayTopUp, false)
        }
    }

    /**
     * Same rule, with mFromInput as the partner field.
     */
    private fun countChangeSecond(editable: Editable) {
        if (editable.isNotEmpty() && fragment.binding.mFromInput.text.isNotEmpty()) {
            CommonUtils.setButtonEnabledState(fragment.binding.btnAutoPayTopUp, true)
        } else {
            CommonUtils.setButtonEnabledState(fragment.binding.btnAutoPayTopUp, false)
        }
    }

    private fun rangeChangeSecond(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    private fun countChangeThird(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    private fun countChangeFourth(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
