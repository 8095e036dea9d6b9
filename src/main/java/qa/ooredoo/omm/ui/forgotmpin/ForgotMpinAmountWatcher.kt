package qa.ooredoo.omm.ui.forgotmpin

import android.text.Editable
import android.text.TextWatcher
import app.databinding.EnterAmountBinding
import app.util.CommonUtils

/**
 * The amount field of the forgotten-MPIN amount step (FieldTextWatcher's FORGOT_MPIN_AMOUNT kind,
 * moved to the screen): any text enables submit and clears the field's error.
 */
class ForgotMpinAmountWatcher(private val target: ForgotMpinEnterAmountFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val frag = target as ForgotMpinEnterAmountFragment
        // Reset is enabled for any non-empty text.
        CommonUtils.setButtonEnabledState(
            (frag.binding as EnterAmountBinding).submitButton,
            s != null && s.length > 0
        )
        (frag.binding as EnterAmountBinding).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        (frag.binding as EnterAmountBinding).amountLayout.error = ""
    }

    override fun afterTextChanged(s: Editable?) {}
}
