package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CommonSpareResponse
import app.util.CommonUtils

/**
 * Success callback of the eKYC setting request (LoginViewModel4).
 * eKYC counts as enabled when the status code is "0" and spare1 is "true";
 * the flag is stored in the preferences, in CommonUtils and posted to errorState.
 */
class EkycSettingCallback(
    private val viewModel: LoginViewModel4
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        if (result is CommonSpareResponse) {
            // Only a CommonSpareResponse hides the bar; other result types leave it as it is.
            viewModel.showProgressBar(false, true)

            val code = result.status.code
            val spare1 = result.spare1
            // Exact match only: code "0" with spare1 "TRUE" or "1" gives false, as does any
            // non-zero code.
            val eKycStatus = (code == "0" &&
                    spare1 != null &&
                    spare1.isNotEmpty() &&
                    result.spare1 == "true")

            // The same flag goes to preferences and CommonUtils, so MpinContinueAction reads the
            // new value.
            viewModel.sharedPref.setBoolean("eKycEnabled", eKycStatus)
            CommonUtils.eKycEnabled = eKycStatus
            viewModel.errorState.value = eKycStatus
        }
    }
}
