/*
 * Keeps the QID screen's next button in step with the input text, using a rule picked by the mode
 * given at construction. Both modes clear the error text on every change. Only onTextChanged does
 * any work; the other callbacks and the two private helpers are empty.
 */
package qa.ooredoo.omm.ui.paysalary

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PaySalaryQidBinding
import app.util.CommonUtils

internal class PaySalaryTextWatcher(
    private val fragment: PaySalaryQidFragment,
    private val mode: Int
) : TextWatcher {

    override fun afterTextChanged(p1: Editable?) {
        // No action needed after text changed
    }

    override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
        // No action needed before text changed
    }

    override fun onTextChanged(p1: CharSequence, p2: Int, p3: Int, p4: Int) {
        val frag = fragment
        when (mode) {
            0 -> {
                (frag.binding as PaySalaryQidBinding).errorText.text = ""
                // Mode 0 acts only for dwIdType 2. An 11-character entry triggers MSISDN/ID
                // validation, whose success handler enables the button. Any other non-empty length
                // clears the selected name and disables the button, and empty text also disables
                // it.
                val isValid = p1.isNotEmpty() && frag.paySalaryData.dwIdType == 2
                if (isValid) {
                    if (p1.length == 11) {
                        (frag.viewModel as PaySalaryViewModel).validateMsisdnId(
                            (frag.binding as PaySalaryQidBinding).qidInput.text.toString()
                        )
                    } else {
                        (frag.viewModel as PaySalaryViewModel).setSelectedName("", true)
                        (frag.binding as PaySalaryQidBinding).nextButton.let {
                            CommonUtils.setButtonEnabledState(it, false)
                        }
                    }
                } else {
                    (frag.binding as PaySalaryQidBinding).nextButton.let {
                        CommonUtils.setButtonEnabledState(it, false)
                    }
                }
            }
            else -> {
                (frag.binding as PaySalaryQidBinding).errorText.text = ""
                (frag.binding as PaySalaryQidBinding).nextButton.let {
                    // Any other mode enables the button once the text reaches 5 characters, e.g.
                    // "AB123" enables it and "AB12" disables it.
                    CommonUtils.setButtonEnabledState(it, p1.length >= 5)
                }
            }
        }
    }

    private fun onEditableChanged(@Suppress("UNUSED_PARAMETER") editable: Editable) {
    }

    private fun onCharsChanged(p1: Int, p2: Int, p3: Int, p4: CharSequence) {
    }
}
