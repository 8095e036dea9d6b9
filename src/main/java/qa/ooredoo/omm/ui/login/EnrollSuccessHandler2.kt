/*
 * Runs after a successful enrollment response: it opens VerificationCodeActivity with the login
 * activity's msisdn and ISD code and the credential status "TEMP", then closes the login activity.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse

class EnrollSuccessHandler2(private val loginActivity: LoginActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val enrollResponse = it as EnrollResponse

        val credential = loginActivity.msisdn
        val isdCode = loginActivity.countryIsdCode

        val intent = Intent(loginActivity, VerificationCodeActivity::class.java)
        intent.putExtra("msisdn", credential)
        intent.putExtra("credentialStatus", "TEMP")
        intent.putExtra("isdCode", isdCode)
        loginActivity.startActivity(intent)
        // Finishing after startActivity takes the login screen off the back stack, so Back does
        // not return to it.
        loginActivity.finish()
    }
}
