package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.text.Editable
import android.text.TextWatcher
import app.databinding.InputFieldBinding4
import app.util.CommonUtils
import qa.ooredoo.omm.R

/**
 * The PRN field's kind (INTL_PAYMENT_PRN, 14) of the merged app/watchers/FieldTextWatcher: two ASCII letters
 * followed by twelve digits clear the error and enable submit; anything else shows the field's hint with
 * "is required" (empty) or "is invalid".
 */
class PrnFieldWatcher(private val frag: IntlPaymentEnterPRNFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isValid = Regex("^[a-zA-Z]{2}\\d{12}$").matches(s.toString())
        var prnEnabled = false
        if (isValid) {
            (frag.binding as InputFieldBinding4).inputLayout?.error = null
            (frag.binding as InputFieldBinding4).inputLayout?.isErrorEnabled = false
            prnEnabled = true
        } else {
            val errorMessage = if (s == null || s.isEmpty()) R.string.is_required else R.string.is_invalid
            val hint = frag.getString(R.string.txt_prn)
            val prnErrorText = hint + " " + frag.getString(errorMessage)
            (frag.binding as InputFieldBinding4).inputLayout?.error = prnErrorText
            (frag.binding as InputFieldBinding4).inputLayout?.isErrorEnabled = true
        }
        CommonUtils.setButtonEnabledState(
            (frag.binding as InputFieldBinding4).submitButton, prnEnabled
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
