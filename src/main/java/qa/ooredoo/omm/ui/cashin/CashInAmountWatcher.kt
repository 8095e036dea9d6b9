package qa.ooredoo.omm.ui.cashin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.CashInBinding2
import qa.ooredoo.omm.R

/** The cash-in amount field: the merged FieldTextWatcher's CASH_IN_AMOUNT kind (1), moved to the screen. */
class CashInAmountWatcher(val target: CashInFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s!!
        val length = text.length
        val frag = target
        if (length > 0) {
            // A lone "0" is wiped, so an amount cannot start with zero. The setText
            // re-enters this watcher with empty text, which lands in the empty-text
            // branch.
            if (text.length == 1 && text.toString() == "0") {
                (frag.binding as CashInBinding2).amountInput.text =
                    Editable.Factory.getInstance().newEditable("")
                frag.setNextButtonEnabled(false)
                (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                (frag.binding as CashInBinding2).errorText.visibility = View.GONE
                (frag.binding as CashInBinding2).errorText.text = ""
            } else if (text.toString().replace(",", "").toLong() < frag.minAmount) {
                // This branch is reached when the text, with commas removed, is below
                // minAmount: "1,500" compares as 1500. The text must hold only digits and
                // commas and fit in a Long, or toLong throws.
                frag.setNextButtonEnabled(false)
                (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                (frag.binding as CashInBinding2).errorText.visibility = View.VISIBLE
                val template = frag.resources.getString(R.string.txt_amount_must_greaterthan_min)
                (frag.binding as CashInBinding2).errorText.text = String.format(template, frag.minAmount)
            } else {
                frag.setNextButtonEnabled(true)
                (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                (frag.binding as CashInBinding2).errorText.visibility = View.GONE
                (frag.binding as CashInBinding2).errorText.text = ""
            }
        } else {
            frag.setNextButtonEnabled(false)
            (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            (frag.binding as CashInBinding2).errorText.visibility = View.GONE
            (frag.binding as CashInBinding2).errorText.text = ""
        }
    }
}
