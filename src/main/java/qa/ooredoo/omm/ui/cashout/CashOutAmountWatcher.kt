package qa.ooredoo.omm.ui.cashout

import android.text.Editable
import android.text.TextWatcher
import app.databinding.CashOutBinding

/** The cash-out amount field: the merged FieldTextWatcher's CASH_OUT_AMOUNT kind (2), moved to the screen. */
class CashOutAmountWatcher(val target: CashOutEnterAmountFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The error and drawable are reset on every edit, before any validation.
        val frag = target
        (frag.binding as CashOutBinding).amountLayout.error = null
        (frag.binding as CashOutBinding).amountLayout.isErrorEnabled = false
        (frag.binding as CashOutBinding).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        val text = s!!
        if (text.length > 0) {
            if (text.length == 1 && text.toString() == "0") {
                (frag.binding as CashOutBinding).amountInput.text =
                    Editable.Factory.getInstance().newEditable("")
                frag.setNextButtonEnabled(false)
            } else if (text.toString().replace(",", "").toLong() >= 100 &&
                text.toString().replace(",", "").toLong() % 100 <= 0
            ) {
                // Next is enabled only for whole hundreds of at least 100.
                frag.setNextButtonEnabled(true)
            } else {
                frag.setNextButtonEnabled(false)
            }
        } else {
            frag.setNextButtonEnabled(false)
        }
    }
}
