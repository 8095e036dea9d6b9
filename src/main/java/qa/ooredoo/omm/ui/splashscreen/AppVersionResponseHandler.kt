/*
 * Handles a successful app-version response for the splash view model. Only a
 * GetAppVersionResponse with status code "0" has an effect: its access, recommendation, URL and
 * new-user flags are copied into prefs along with fixed login country values, and the response is
 * then published on lazyLiveData. Any other type or code leaves both untouched.
 */
package qa.ooredoo.omm.ui.splashscreen

import qa.ooredoo.omm.data.model.responsemodel.GetAppVersionResponse
import qa.ooredoo.omm.data.model.responsemodel.Status

// OnSuccess
class AppVersionResponseHandler(private val viewModel: SplashViewModel) : Function1<Any, Unit> {
    override fun invoke(it: Any) {

        if (it is GetAppVersionResponse) {
            val apiResp = it
            // status is asserted non-null, so a response without a status throws before any
            // preference is written.
            val status: Status = apiResp.status!!
            if (status.code == "0") {
                viewModel.apply {
                    prefs.setBoolean("restrictAccess", apiResp.restrictAccess)
                    prefs.setBoolean("newVersionRecommended", apiResp.newVersionRecommended)
                    prefs.setString("newVersionURL", apiResp.newVersionURL!!)
                    prefs.setString("g_loginCountry", "QAT")
                    prefs.setString("g_loginIsdCode", "+974")
                    prefs.setBoolean("bolEncryptRequestForLib", true)
                    val boolIsNew = apiResp.bolIsNew
                    prefs.setBoolean("bolIsNew", boolIsNew)
                    viewModel.lazyLiveData.value = it
                }
            }
        }
    }
}
