/*
 * Reacts to the QID or passport submission response only while the screen is resumed, so a result
 * that arrives in the background is dropped. Code "0" opens OTP entry with the MSISDN and ISD code
 * saved in preferences. Code "10426" flags a forced logout and restarts login. Any other code
 * shows an error on the field for the current ID type.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import androidx.lifecycle.Lifecycle

import app.databinding.QidBindingBase
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.util.CommonUtils

class EnterQidResponseHandler(
    private val activity: EnterQidActivity,
    private val viewModel: LoginViewModel3
) : Function1<CommonResponse, Unit> {
    override fun invoke(response: CommonResponse) {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val code = response.status.code
            when (code) {
                "0" -> {
                    // Missing keys yield an empty string through the default.
                    val savedMsisdn = viewModel.sharedPref
                        .preferences
                        .getString("g_loginMsisdn", "")!!
                    val isdCode = viewModel.sharedPref
                        .preferences
                        .getString("g_loginIsdCode", "")!!
                    LoginNavigation.openEnterOtp(activity, savedMsisdn, isdCode, "", "TWICEWRONG", activity.pendingStatus, "")
                }
                "10426" -> {
                    CommonUtils.isForcedLogout = true
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    activity.finish()
                }
                else -> {
                    val message: String
                    val binding = activity.binding as QidBindingBase
                    // Passport errors go to a separate text view, while QID errors use the input
                    // layout's error state.
                    if (activity.userIdType == "PASSPORT") {
                        message = CommonUtils.getErrorMessage(activity, response.status.code, response.status.value)
                        (binding as QidBindingBase).tvPassportError.setText(message)
                    } else {
                        message = CommonUtils.getErrorMessage(activity, response.status.code, response.status.value)
                        (binding as QidBindingBase).etEnterQidLayout.setError(message)
                    }
                    // Runs after either branch, once the message is set.
                    CommonUtils.scheduleDelayedTask(activity)
                }
            }
        }
    }
}
