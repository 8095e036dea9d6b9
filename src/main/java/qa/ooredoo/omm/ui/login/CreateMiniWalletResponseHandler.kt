/*
 * Handles the result of a create-mini-wallet-customer call made from the QID entry screen. It
 * first clears any earlier error on the QID field. On status code "0" it reads the login number
 * and ISD code that earlier steps saved in shared preferences, passes them with the
 * REG_MINI_WALLET status to VerificationCodeActivity, and closes this screen. Any other code shows
 * the mapped error message on the QID field and schedules the shared delayed task.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.QidBindingBase

import android.content.Intent
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.CreateMiniWalletCustomerResponse

class CreateMiniWalletResponseHandler(
    private val activity: EnterQidActivity, private val viewModel: LoginViewModel3
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The unchecked cast throws ClassCastException if any other result type arrives.
        result as CreateMiniWalletCustomerResponse

        CommonUtils.hasError = false
        (activity.binding as QidBindingBase).etEnterQidLayout.error = null
        (activity.binding as QidBindingBase).etEnterQidLayout.postInvalidate()
        when (result.status.code) {
            "0" -> {
                // The empty-string default makes a missing key produce an empty extra rather than
                // null, so the !! never fails here.
                val msisdn = viewModel.sharedPref.preferences.getString(
                    "g_loginMsisdn", ""
                )!!
                val isdCode = viewModel.sharedPref.preferences.getString(
                    "g_loginIsdCode", ""
                )!!
                val intent = Intent(activity, VerificationCodeActivity::class.java).apply {
                    putExtra("msisdn", msisdn)
                    putExtra("credentialStatus", "REG_MINI_WALLET")
                    putExtra("isdCode", isdCode)
                }
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                CommonUtils.hasError = true
                val error = CommonUtils.getErrorMessage(
                    activity.applicationContext, result.status.code, result.status.value
                )
                (activity.binding as QidBindingBase).etEnterQidLayout.error = error
                (activity.binding as QidBindingBase).etEnterQidLayout.postInvalidate()
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
