/*
 * Reads the mobile number into activity.msisdn and checks it with CryptoUtils.validateByType using
 * type "msisdn". On failure it clears the field and shows the error text. On success it clears the
 * error and asks LoginViewModel2 to validate the number with country code, ISD code and screen
 * key.
 */
package qa.ooredoo.omm.ui.login

import android.text.Editable
import app.databinding.LoginBinding
import qa.ooredoo.omm.R
import app.util.CommonUtils
import rg.CryptoUtils

class LoginSubmitAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.msisdn =
            (activity.binding as LoginBinding).edtMobileNo.text.toString()
        // error starts empty and gains at most one message; an empty number and an invalid number
        // both give the same text, so any non-empty error means the input failed.
        var error: String? = ""
        if (activity.msisdn.isNotEmpty()) {
            if (!CryptoUtils.validateByType(activity.msisdn, "msisdn")) {
                error += activity.getString(R.string.enter_valid_mob_no)
            }
        } else {
            error += activity.getString(R.string.enter_valid_mob_no)
        }
        if (error!!.isNotEmpty()) {
            // The typed number is replaced with an empty Editable, so the user has to retype it
            // after an error.
            val editable: Editable = Editable.Factory.getInstance().newEditable("")
            (activity.binding as LoginBinding).edtMobileNo.text = editable
            (activity.binding as LoginBinding).tvMsisdnError.text = error
        } else {
            CommonUtils.hasError = false
            (activity.binding as LoginBinding).tvMsisdnError.text = null
            (activity.viewModel as LoginViewModel2).validateMsisdn(
                activity.countryCode,
                activity.countryIsdCode,
                activity.msisdn,
                activity.getScreenKey("")
            )
        }
    }
}
