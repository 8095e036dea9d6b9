/*
 * Validates the schedule-pay amount field as it is typed, in one of two roles chosen by
 * watcherType. Role 0 only records the text before each change in fragment.msisdn. Any other role
 * checks the new text in onTextChanged and toggles Next. For an invalid amount with a biller other
 * than HALA_TOPUP, it also restores the recorded text. Android calls every watcher's
 * beforeTextChanged before any onTextChanged for the same edit, so the snapshot is ready when role
 * 1 reads it. afterTextChanged reaches only empty helpers.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.util.CommonUtils

class AmountTextWatcher(val fragment: SchedulePayAmountFragment, val watcherType: Int) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (watcherType) {
            0 -> {
                editableChangeFirst(editable)
            }
            1 -> {
                editableChangeSecond(editable)
            }
        }
    }

    /**
     * Role 0 takes its snapshot here; the position and count arguments are passed on but not used.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (watcherType) {
            0 -> {
                rangeChangeFirst(sequence, start, count, after)
            }
            1 -> {
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (watcherType) {
            0 -> {
                rangeChangeSecond(sequence, start, before, count)
            }
            else -> {
                // Null or empty text disables Next and leaves the label and drawables as they are.
                if (sequence!=null && sequence.isNotEmpty()) {
                    // Commas are stripped before parsing, and unparsable text counts as 0.0. For
                    // example, "1,500" gives 1500.0, while "." gives 0.0.
                    val value=sequence.toString().replace(",", "").trim().toDoubleOrNull() ?: 0.0

                    // For HALA_TOPUP only the value matters: Next is enabled just when it is above
                    // zero.
                    if (fragment.schedulePayData.billerId == "HALA_TOPUP") {
                        CommonUtils.setButtonEnabledState(fragment.binding.btnNext, value > 0)
                    } else {
                        // Other billers are checked by format only, not by value: at most one dot
                        // is allowed.
                        val contains = sequence.count {
                            it == '.'
                        } <= 1
                        var hasDecimals=false
                        if (sequence.contains(".")) {
                             // True when more than two characters follow the dot. For "12.345",
                             // length 6 minus index 2 is 4, which is over 3; "12.34" gives 3 and
                             // passes.
                             hasDecimals=sequence.length - sequence.indexOf(".") > 3
                        }

                        if (contains && !hasDecimals) {
                            CommonUtils.setButtonEnabledState(fragment.binding.btnNext, true)
                        }
                        else if (contains && !hasDecimals) {
                            CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
                        }
                        else{
                            // Puts back the text from before the change
                            val string= fragment.msisdn.replace(",","")
                            // Restores the pre-change snapshot without commas. setText makes the
                            // field's watchers run again on that text.
                            fragment.binding.etEnterAmount.setText(Editable.Factory.getInstance().newEditable(string))
                        }
                    }

                    // Runs for any non-empty text, valid or not: it removes the field's drawables
                    // and clears and hides the amount label.
                    fragment.binding.etEnterAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    fragment.binding.amountLabel.visibility = View.GONE
                    fragment.binding.amountLabel.text = ""
                } else {
                    CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
                }
            }
        }
    }

    // Remembers the text as it was before the change
    private fun rangeChangeFirst(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val amountText = sequence.toString()
        fragment.msisdn = amountText
    }


    private fun editableChangeFirst(editable: Editable?) {

    }

    private fun rangeChangeSecond(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun editableChangeSecond(editable: Editable?) {
    }


}
