/*
 * Keeps two linked amount fields in step: the focused field is regrouped with commas and limited
 * to two decimals, and the other field gets the converted value. The conversion multiplies by the
 * rate when the first field is focused and divides by it otherwise. Each edit re-reads the rate
 * and the focus, detaches this watcher from both fields while writing, then reattaches it to the
 * edited field only. Input with more than one point or more than two decimals is replaced by the
 * text captured just before the edit. The submit button is enabled only when a converted value is
 * produced.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageButton
import app.util.CommonUtils
import java.util.StringTokenizer
import kotlin.math.floor

class AmountTextWatcher(
    etQar: EditText,
    etOther: EditText,
    private val
    btnSubmit: ImageButton,
) : TextWatcher {

    private var firstEditText = etQar
    private var secondEditText = etOther
    private var rate: Double = 0.0
    private var firstIsActive = firstEditText.isFocused
    private var et = if (firstIsActive) firstEditText else secondEditText
    private var etEx = if (firstIsActive) secondEditText else firstEditText
    private var previous = ""

    /**
     * Truncates rather than rounds to two decimals, e.g. 10.0 at rate 3.6419 gives
     * floor(3641.9)/100 = 36.41; a zero rate in the dividing direction yields infinity, mapped to
     * 0.0.
     */
    private fun convert(amount: Double): Double {
        return if (firstIsActive)
            floor(amount * rate * 100) / 100
        else {
            val floor = floor(amount / rate * 100) / 100
            if (floor.isInfinite()) 0.0 else floor
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Kept so that an invalid edit can be replaced by the text as it was before the keystroke.
        previous = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {
        rate = IrEnterAmountFragment.defaultAmount.toDouble()
        firstIsActive = firstEditText.isFocused
        et = if (firstIsActive) firstEditText else secondEditText
        etEx = if (firstIsActive) secondEditText else firstEditText
        try {
            // Without detaching, the setText calls below would fire afterTextChanged again and
            // recurse.
            et.removeTextChangedListener(this)
            etEx.removeTextChangedListener(this)
            val trimAmount = et.text.toString().replace(",".toRegex(), "")

            val isThereOnlyOneComma =
                trimAmount.toCharArray().filter { it == '.' }
                    .size <= 1 //check that there is at most one decimal point in the string
            val isAmountUptoTwoDecimal =
                if (trimAmount.contains(".") && (trimAmount.length - trimAmount.indexOf(".") > 3)) false else true

            val formatAmount = if (trimAmount.isNotEmpty() && isThereOnlyOneComma && isAmountUptoTwoDecimal) {
                if (trimAmount.startsWith(".")) {
                    "0$trimAmount"// start ".9" as "0.9"
                } else if (trimAmount.startsWith("0.").not()) {
                    // Values below 0.01, such as "0" or "00", clear the field.
                    if (trimAmount.toDouble() >= 0.01) {
                        val c = convert(trimAmount.toDouble())
                        // Editing the second field is rejected when its converted result would
                        // exceed 99999.99, keeping the previous text.
                        if (!firstIsActive && c > 99999.99)
                            formatWithGrouping(
                                previous.replace(",", "")
                            ) // this will remove any comma added
                        else
                            formatWithGrouping(trimAmount)
                    } else ""
                } else {
                    // A "0." prefix is left exactly as typed, so a partial entry like "0."
                    // survives.
                    trimAmount
                }
            } else if (!isThereOnlyOneComma || !isAmountUptoTwoDecimal) {
                formatWithGrouping(
                    previous.replace(",", "")
                )
            } else ""

            et.setText(Editable.Factory.getInstance().newEditable(formatAmount))
            // Moves the caret to the end, since setText would otherwise reset it.
            et.setSelection(et.text.toString().length)

//          calculate the converted value
            val amount = formatAmount.replace(",".toRegex(), "")
            val converted = if (amount.isNotEmpty()) {
                if (amount.toDouble() >= 0.01) {
                    val converted = CommonUtils.formatAmountWithGrouping(
                        convert(amount.toDouble()).toString()
                    ) ?: "0"
                    converted
                } else ""
            } else ""
            etEx.setText(Editable.Factory.getInstance().newEditable(converted))

            CommonUtils.setButtonEnabledState(btnSubmit, converted.isNotEmpty())
            et.addTextChangedListener(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // After a failure only the edited field gets the watcher back.
            et.addTextChangedListener(this)
        }
    }

    companion object {
        @JvmStatic
        fun formatWithGrouping(trimAmount: String): String {
            return try {
                val mSubAmount: String
                val mAfterDecimal: String
                var mBeforeDecimal = ""

                val amounts = StringTokenizer(
                    trimAmount, "."// tokens count will specify if "." present in string.
                )
                if (amounts.countTokens() > 1) {
                    mSubAmount = amounts.nextToken()
                    mAfterDecimal = amounts.nextToken()
                } else {
                    mSubAmount = trimAmount
                    mAfterDecimal = ""
                }

                var len1 = mSubAmount.length - 1
                if (mSubAmount[mSubAmount.length - 1] == '.') {
                    len1 = mSubAmount.length - 2
                    mBeforeDecimal = "."
                }
                var i = 0
                while (len1 >= 0) {
                    if (i == 3) {
                        mBeforeDecimal = ",$mBeforeDecimal"
                        i = 0
                    }
                    mBeforeDecimal = mSubAmount[len1].toString() + mBeforeDecimal
                    i++
                    len1--
                }

                if (mAfterDecimal.isNotEmpty()) { // if mAfterDecimal doesn't have any values dont add decimal here.
                    mBeforeDecimal += ".$mAfterDecimal"
                }
                mBeforeDecimal
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                trimAmount
            }
        }
    }
}
