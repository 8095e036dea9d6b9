/*
 * Dispatches the response of an OTP request made from the OTP screen by its status code. "0"
 * schedules CommonUtils' delayed task on the host activity, "10426" flags a restart and launches
 * MainActivity, and every other code is shown as a red-bar API error with the server's status
 * text.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.util.CommonUtils

class OtpResponseHandler(
    private val fragment: UPOtpFragment,
    private val viewModel: UrbanPointViewModel
) : (CommonResponse) -> Unit {

    override fun invoke(resp: CommonResponse) {
        val code = resp.status.code
        when {
            code == "0" -> {
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            }

            code == "10426" -> {
                val activity = fragment.requireActivity()
                // The flag is set before the launch, so it is already true by the time
                // MainActivity is started.
                CommonUtils.restartOnLaunch = true
                ResponseUtils.launchActivity(activity, MainActivity::class.java)
            }

            else -> {
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = resp.status.value,
                        code    = resp.status.code,
                        snackbarType    = SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
