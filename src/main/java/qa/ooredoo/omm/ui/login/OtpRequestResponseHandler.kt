/*
 * Branches on the status code of an OTP request made from the set-MPIN screen. On "0" it clears
 * the field error and opens OTP entry with the stored ISD code and the status "TEMP". On "10426"
 * it sets the global invalid-flow flag and restarts at LoginActivity. On any other code it shows
 * the message from CommonUtils.getErrorMessage under the MPIN field.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import android.text.Editable
import app.databinding.SetMpinBinding
import app.util.CommonUtils

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class OtpRequestResponseHandler(
    private val mobNo: String,
    private val activity: SetMpinActivity,
    private val viewModel: BiometricEnrollViewModel2
) : Function1<CommonResponse, Unit> {

    override fun invoke(it: CommonResponse) {
        val code = it.status.code
        if (code == "0") {
            CommonUtils.hasError = false
            (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = null
            (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()

            val sharedPreferences = viewModel.sharedPref.preferences
            // Because of the default, a missing ISD code becomes "" rather than null before it is
            // passed on.
            val isdCode = sharedPreferences.getString("g_loginIsdCode", "")!!
            LoginNavigation.openEnterOtp(activity, mobNo, isdCode, "", "TEMP", "", "")
        } else if (code == "10426") {
            CommonUtils.invalidFlow10426 = true
            val loginIntent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(loginIntent)
            activity.finish()
        } else {
            val errorMessage = CommonUtils.getErrorMessage(
                activity.applicationContext,
                it.status.code,
                it.status.value
            )
            CommonUtils.hasError = true
            (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = errorMessage

            // Emptying the input makes the user type the MPIN again after a rejected request.
            val emptyText = Editable.Factory.getInstance().newEditable("")
            (activity.binding as SetMpinBinding).edtSetupMpin.text = emptyText
            (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
        }
    }
}
