/*
 * Checks and reformats an amount as the user types it, and copies it into a VaribaleProducts model
 * and a QAR button label. onTextChanged cleans the raw text (commas removed, one dot, at most two
 * decimals), writes it back through AmountFormatter, converts it with the exchange rate and sets
 * errorText from the increment and the minimum/maximum bounds. The rate, increment and bounds are
 * Ref holders read on every keystroke, so the caller can change them after the watcher is
 * attached. Empty or unparsable input resets the model and label to "0.00".
 */
package qa.ooredoo.omm.ui.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import formatting.AmountFormatter
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts
import app.util.CommonUtils

class AmountInputWatcher(
    val amountField: EditText,
    val errorText: TextView,
    val products: VaribaleProducts,
    val qarButton: MaterialButton,
    val exchangeRate: Ref.DoubleRef,
    val increment: Ref.DoubleRef,
    val minimum: Ref.IntRef,
    val maximum: Ref.IntRef,
    val currency: String
) : TextWatcher {
    /**
     * Text before the current edit, saved in beforeTextChanged and run through onTextChanged again
     * when a second dot is typed.
     */
    var previousText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Detached while the field is rewritten, so the text updates below do not call this method
        // again; the second-dot path returns early and relies on the nested call to attach the
        // listener again.
        amountField.removeTextChangedListener(this)
        if (!s.isNullOrEmpty()) {
            var amount = s.toString().replace(",", "")

            if (amount.contains(".")) {
                val dots = amount.count { it == '.' } // count occurrences of '.'
                if (dots > 1) {
                    // revert to previous text because user typed second dot
                    onTextChanged(previousText, start, before, count)
                    return
                } else if (amount == "0." || amount == ".") {
                    amount = "0."
                } else {
                    val splitAmount = amount.split(".")
                    // Keeps two decimals by cutting, not rounding: "12.345" becomes "12.34".
                    if (splitAmount[1].length > 2) {
                        amount = splitAmount[0] + "." + splitAmount[1].subSequence(0,2)
                    }
                }
            } else {
                // A lone "0" is cleared, while "0." is kept so decimals can follow.
                if (amount == "0") {
                    amount = ""
                }
            }
            amountField.text = Editable.Factory.getInstance().newEditable(AmountFormatter.formatAmount(amount))
            amountField.setSelection(amountField.text.toString().length)

            if (amount.isNotEmpty()) {
                val str = amount
                str.toDoubleOrNull()?.let {
                    products.enteredAmount = it.toString()
                    // The QAR value is the entered amount times the current rate, e.g. 100 at rate
                    // 0.5 gives "50.0".
                    products.qarAmount = (str.toDouble() * exchangeRate.element).toString()
                    qarButton.text = "${CommonUtils.formatAmountWithGrouping((str.toDouble() * exchangeRate.element).toString())} QAR"

                    val remainder = AmountFormatter.remainder(it, increment.element)

                    // A bound of -1 means that side has no limit; the amount passes only when
                    // AmountFormatter.remainder returns 0.0 and the amount lies within every bound
                    // that is set, e.g. min 10 and max -1 accept 20 when the remainder is zero.
                    if (remainder == 0.0 && ((minimum.element == -1 && maximum.element == -1) ||
                        (minimum.element > -1 && str.toDouble() >= minimum.element && maximum.element == -1) ||
                        (minimum.element == -1 && maximum.element > -1 && str.toDouble() <= maximum.element) ||
                        (minimum.element > -1 && maximum.element > -1 && str.toDouble() <= maximum.element && minimum.element <= str.toDouble()))
                    ) {
                        errorText.text = ""
                    } else if (str.toDouble() < minimum.element && minimum.element > -1) {
                        errorText.text =
                            amountField.context.getString(R.string.txt_amount_less_than_minimum)
                    } else if (str.toDouble() > maximum.element && maximum.element > -1) {
                        errorText.text =
                            amountField.context.getString(R.string.txt_amount_more_than_maximum)
                    } else if (AmountFormatter.remainder(str.toDouble(), increment.element) == 0.0) {
                        errorText.text = ""
                    } else {
                        // The message shows the currency followed by the configured increment.
                        errorText.text =
                            amountField.context.getString(R.string.txt_amount_not_multiple_of_increment)
                                .format(
                                    "${currency} ${increment.element}"
                                )
                    }
                } ?: run {
                    // Reached when the text does not parse as a number; the field and model are
                    // reset as for empty input.
                    amountField.text?.clear()
                    errorText.text = ""
                    products.enteredAmount = "0.00"
                    products.qarAmount = "0.00"
                    qarButton.text = "0.00 QAR"
                }
            } else {
                amountField.text?.clear()
                errorText.text = ""
                products.enteredAmount = "0.00"
                products.qarAmount = "0.00"
                qarButton.text = "0.00 QAR"
            }


        } else {
            amountField.text?.clear()
            errorText.text = ""
            products.enteredAmount = "0.00"
            products.qarAmount = "0.00"
            qarButton.text = "0.00 QAR"
        }
        amountField.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {}
}
