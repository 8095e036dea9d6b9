/*
 * Success callback for the mpin request. It hides the progress bar and posts any CommonResponse to
 * loadingLiveData. On status "0" it logs in with the stored new PIN. For the six listed codes it
 * opens SetMpinActivity with the stored number, ISD code and error code, then finishes the current
 * activity.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class MpinResponseHandler(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.run {
            showProgressBar(false, true)
            if (it is CommonResponse) {
                loadingLiveData.setValue(it)
                // Status codes other than "0" and the listed ones only post the response and leave
                // the user on this screen.
                if (it.status.code == "0") {
                    // The newPIN preference must already be saved, and login receives the "TEMP"
                    // credential status.
                    login("", activity, sharedPref.preferences.getString("newPIN", "")!!, "TEMP")
                } else if (it.status.code == "204" || it.status.code == "10157" || it.status.code == "10161" || it.status.code == "10162" || it.status.code == "10163" || it.status.code == "10164") {
                    // These codes require the user to set a new mpin
                    activity.run {
                        val errorCode: String = it.status.code
                        Intent(activity, SetMpinActivity::class.java).apply {
                            putExtra("msisdn", sharedPref.preferences.getString("g_loginMsisdn", "")!!)
                            putExtra("isdCode", sharedPref.preferences.getString("g_loginIsdCode", "")!!)
                            putExtra("credentialStatus", "TEMP")
                            putExtra("errorCode", errorCode)
                        }.also { startActivity(it) }
                        // Finishing after the start removes this screen, so going back from
                        // SetMpinActivity does not return to it.
                        finish()
                    }
                }
            }
        }
    }
}
