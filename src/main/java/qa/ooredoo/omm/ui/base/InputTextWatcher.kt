/*
 * One TextWatcher serves several input fields: the mode chooses what each callback does and what
 * target, extra and view hold. Mode 0 forwards to a BottomSheetTextWatcher, and mode 1 mirrors an
 * amount into a button label. Modes 2 and 3 reset a recipient fragment's residency or national-ID
 * check when the text's length changes. Any other mode, which the secondary constructor sets to 4,
 * limits and comma-groups an amount and pushes it into an FxRateViewModel. In that mode target
 * holds the previous text as a String, so rejected input can be rolled back.
 */
package qa.ooredoo.omm.ui.base

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.databinding.InputFieldBinding2
import app.ekyc.model.BottomSheetData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.fxrate.FxRateViewModel
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData
import app.util.CommonUtils
import util.CustomEditText
import java.util.StringTokenizer

/**
 * Shared [TextWatcher]; [mode] selects which input field it validates or formats.
 */
class InputTextWatcher(var target: Any, val extra: Any?, val view: View, val mode: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        when(mode) {
            // Mode 0 (the bottom sheet's edit field) stands in BottomSheetTextWatcher.
            0 -> BottomSheetTextWatcher(target as BottomSheetData, extra as InputFieldBinding2, view).afterTextChanged(editable)
            1 -> {}
            2 -> {
                val b = target as OtherExchangeHouseRecipientInformationFragment
                // In mode 2 every change re-runs the residency check and flags the form as edited,
                // whatever onTextChanged did before.
                b.makeResidencyValid()
                b.isEdited = true
            }
            3 -> {
                val b = target as IRWhoIsRecipientFragmentNew
                b.makeIdValid()
            }
            else -> {}
        }
    }

    override fun beforeTextChanged(sequence: CharSequence, p1: Int, p2: Int, p3: Int) {
        when(mode) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> { return }
            else -> {
                // keep the previous text to restore it on invalid input
                target = sequence.toString()
                return
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence, p1: Int, p2: Int, p3: Int) {
        var sequence = sequence
        val d = view
        val c = extra
        when(mode) {
            // A new BottomSheetTextWatcher is built on each call, so no state of its own carries
            // from one callback to the next.
            0 -> BottomSheetTextWatcher(target as BottomSheetData, extra as InputFieldBinding2, view).onTextChanged(sequence, p1, p2, p3)
            1 -> {
                val s = c as String
                // Empty text, "0" or "." shows "0.00" plus the suffix string in extra, and only
                // "0" is cleared from the field. Any other text is formatted, so "1500" gives
                // formatAmount("1500") followed by a space and the suffix.
                val s1: String? = if (sequence.isEmpty() || sequence.isNotEmpty() && (sequence.toString() == "0" || sequence.toString() == ".")) {
                    if (sequence.toString() != ".") {
                        val b = target as EditText
                        b.text.clear()
                    }
                    "0.00 $s"
                } else {
                    CommonUtils.formatAmount(sequence.toString()) + " " + s
                }
                val b = d as MaterialButton
                b.text = s1
            }
            2 -> {
                val b = target as OtherExchangeHouseRecipientInformationFragment
                // A change in length empties the dependent CustomEditText in extra, clears the
                // error on the layout and marks the fragment invalid. Replacing one character with
                // another keeps the length and resets nothing.
                if(b.residency.length != sequence.toString().length) {
                    val editable: Editable =
                        Editable.Factory.getInstance().newEditable("")
                    val input = c as CustomEditText
                    input.setText(editable)
                    val b1 = d as TextInputLayout
                    b1.error = null
                    b1.refreshDrawableState()
                    b.isValid = false
                }
                b.residency = sequence.toString()
            }
            3 -> {
                val b = target as IRWhoIsRecipientFragmentNew
                // Same reset as mode 2, but for the national code, and it also marks the fragment
                // empty.
                if (b.nationalCode.length != sequence.toString().length) {
                    val editable: Editable =
                        Editable.Factory.getInstance().newEditable("")
                    val input = c as CustomEditText
                    input.setText(editable)
                    val b1 = d as TextInputLayout
                    b1.error = null
                    b1.refreshDrawableState()
                    b.isValid = false
                    b.isEmpty = true
                }
                b.nationalCode = sequence.toString()
            }
            else -> {

                // A lone "0", "." or "," counts as blank, so the amount becomes "".
                if (sequence.isEmpty() || sequence.length == 1 && (sequence.toString() == "0" || sequence.toString() == "." || sequence.toString() == ",")) {
                    sequence = ""
                } else if (sequence.contains(".")) {
                    // This counts dots. More than one dot restores the previous text. Otherwise,
                    // more than two digits after the dot drops only the last character: "12.345"
                    // gives 6 - 2 = 4 > 3, so it becomes "12.34".
                    var commaCount = 0
                    for (i in 0 until sequence.length) {
                        val ch = sequence[i]
                        if (ch == '.') {
                            commaCount++
                        }
                    }
                    if (commaCount > 1) {
                        sequence = target as String
                    } else if (sequence.length - sequence.indexOf(".") > 3) {
                        sequence = sequence.subSequence(0, sequence.length - 1).toString()
                    }
                }

                val s = if (sequence.isEmpty()) {
                    ""
                } else {
                    var sequence1 = sequence.toString()
                    val amount = sequence1.replace(",", "").toDouble()

                    // Amounts above 99999.99 restore the previous text, so typing a sixth integer
                    // digit is undone.
                    if (amount in 0.0..99999.99) {
                        sequence1 = sequence1.replace(",", "")
                        // group the integer digits by thousands with commas
                        try {
                            // This groups the integer digits from the right, so "12345.6" splits
                            // into "12345" and "6" and becomes "12,345.6".
                            val tokenizer = StringTokenizer(sequence1, ".")
                            val integerPart: String
                            val decimalPart: String
                            if (tokenizer.countTokens() > 1) {
                                integerPart = tokenizer.nextToken()
                                decimalPart = tokenizer.nextToken()
                            } else {
                                integerPart = sequence1
                                decimalPart = ""
                            }
                            var index = integerPart.length - 1
                            var grouped: String
                            // A trailing dot leaves one token, such as "1234.". The dot is kept
                            // ahead of the digits, giving "1,234.".
                            if (integerPart[integerPart.length - 1] == '.') {
                                index = integerPart.length - 2
                                grouped = "."
                            } else {
                                grouped = ""
                            }
                            var digitCount = 0
                            while (index >= 0) {
                                if (digitCount == 3) {
                                    grouped = ",$grouped"
                                    digitCount = 0
                                }
                                grouped = "${integerPart[index]}$grouped"
                                digitCount++
                                index--
                            }
                            sequence1 = if (decimalPart.isNotEmpty()) {
                                "$grouped.$decimalPart"
                            } else {
                                grouped
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        sequence1 = target as String
                    }
                    sequence1
                }

                // This stays "0" when there is no handler or the amount value reads back null.
                var s1 = "0"

                // The handler's target must be an FxRateViewModel. The formatted text goes into
                // amountInput and is read back without commas. That value becomes enteredAmount on
                // every TransferMethodCommonData and TransferMethodWalletChild in the delivery
                // items, and other item types are left alone.
                val h = c as PaymentActionHandler?

                h?.let {
                    val b = h.target as FxRateViewModel
                    val amountInput = b.amountInput
                    amountInput.setValue(s)
                    val current = amountInput.getValue() as String?
                    if (current != null) {
                        s1 = current.replace(",", "")
                    }

                    (b.deliveryItemsLiveData.getValue() as ArrayList<*>?)?.let {
                        it.forEach {
                            when (it) {
                                is TransferMethodCommonData -> {
                                    it.enteredAmount = s1
                                }
                                is TransferMethodWalletChild -> {
                                    it.enteredAmount = s1
                                }
                            }
                        }
                    }


                    // Setting the same list again lets observers see the changed amounts.
                    b.deliveryItemsLiveData.setValue(b.deliveryItemsLiveData.getValue())
                }

                val b = d as TextView
                if(b is EditText){
                    // The cursor goes to the formatted length when the edit started at 0 or the
                    // text did not grow, and otherwise just past the edit. Any result outside the
                    // field's current text puts the cursor at the end.
                    var a = if(p1 == 0 || (target as String).length >= s.length)s.length
                    else p1+1
                    if(a >=0 && a<b.text.length){
                        b.setSelection(a)
                        return
                    }
                    b.setSelection(b.text.length)
                }
            }
        }
    }

    /**
     * The previous text starts as "", the handler goes into extra, and the field is the view.
     */
    constructor(c: PaymentActionHandler?, d: TextView): this("", c, d, 4)
}
