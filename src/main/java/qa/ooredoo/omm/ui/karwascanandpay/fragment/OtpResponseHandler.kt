/*
 * Handles the response to an OTP request made for the OTP fragment, choosing one of three paths by
 * status code. Code "0" schedules a delayed task on the activity, code "10426" returns to
 * MainActivity, and any other code is reported as a red-bar API error through the view model.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import app.response.launchActivity
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import app.util.CommonUtils

class OtpResponseHandler(
    private val fragment: KarwaQROtpFragment,
    private val viewModel: KarwaQRViewModel,
) : (CommonResponse) -> Unit {
    override fun invoke(otpRes: CommonResponse) {
        when {
            otpRes.status.code == "0" -> {
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            }

            otpRes.status.code == "10426" -> {
                val activity = fragment.requireActivity()
                // The flag is set before MainActivity is launched, so it is already true when the
                // new screen starts.
                CommonUtils.isRedirectToHome = true
                activity.launchActivity(MainActivity::class.java)
            }

            else -> {
                viewModel.handleApiError(ApiErrorModel(otpRes.status.value, otpRes.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
