package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.content.Intent
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import pb.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class MpinResponseHandler(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.run {
            // Hides the progress bar for every response, including ones that are not a
            // CommonResponse.
            showProgressBar(false, true)
            if (it is CommonResponse) {
                loadingLiveData.c(it)
                // Any status code not listed here is only posted to loadingLiveData, with no
                // navigation.
                if (ResponseUtils.hasStatusCode(it, "0")) {
                    // Status 0 logs in again with the PIN stored under newPIN as a TEMP
                    // credential.
                    login("", activity, sharedPref.preferences.getString("newPIN", "")!!, "TEMP")
                } else if (ResponseUtils.hasStatusCode(it, "204") || ResponseUtils.hasStatusCode(it, "10157") || ResponseUtils.hasStatusCode(it, "10161") || ResponseUtils.hasStatusCode(it, "10162") || ResponseUtils.hasStatusCode(it, "10163") || ResponseUtils.hasStatusCode(it, "10164")) {
                    // These codes require the user to set a new mpin
                    activity.run {
                        // The triggering status code is passed on as the errorCode extra.
                        val errorCode: String = it.status.code
                        Intent(activity, SetMpinActivity::class.java).apply {
                            putExtra("msisdn", sharedPref.preferences.getString("g_loginMsisdn", "")!!)
                            putExtra("isdCode", sharedPref.preferences.getString("g_loginIsdCode", "")!!)
                            putExtra("credentialStatus", "TEMP")
                            putExtra("errorCode", errorCode)
                        }.also { startActivity(it) }
                        // Finishes this screen so back does not return to it.
                        finish()
                    }
                }
            }
        }
    }
}
