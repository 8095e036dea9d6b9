package qa.ooredoo.omm.ui.login

import android.text.Editable
import android.text.TextWatcher
import app.databinding.LoginBinding
import app.util.CommonUtils

/**
 * The mobile number field of the login screen (FieldTextWatcher's LOGIN kind, moved to the
 * screen): an edit clears the error, eight or more digits enable submit, a leading 0 is dropped.
 */
class LoginMsisdnWatcher(private val target: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s!!
        val activity = target as LoginActivity
        (activity.binding as LoginBinding).tvMsisdnError.text = ""
        // Eight or more characters enable submit. A lone "0" typed first is removed, as in
        // the cash amounts, and errorText is cleared on every edit.
        if (text.length >= 8) {
            CommonUtils.setButtonEnabledState((activity.binding as LoginBinding).btnSubmitLogin, true)
        } else {
            CommonUtils.setButtonEnabledState((activity.binding as LoginBinding).btnSubmitLogin, false)
            if (text.length == 1 && text.toString() == "0") {
                (activity.binding as LoginBinding).edtMobileNo.text =
                    Editable.Factory.getInstance().newEditable("")
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
