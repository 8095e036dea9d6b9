/*
 * Routes the OTP request result by status code. "0" schedules the delayed task, "10426" forces a
 * logout, and any other code becomes an API error.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.response.launchActivity
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class OtpResponseHandler(
    private val fragment: GiftVouchersOtpFragment,
    private val viewModel: GiftVouchersViewModel
) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        when (response.status.code) {
            "0" -> CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            "10426" -> {
                val activity = fragment.requireActivity()
                // forceLogout is set before MainActivity is launched, so it is already true when
                // MainActivity starts.
                CommonUtils.forceLogout = true
                activity.launchActivity(MainActivity::class.java)
            }
            else -> viewModel.handleApiError(
                ApiErrorModel(response.status.value,response.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
