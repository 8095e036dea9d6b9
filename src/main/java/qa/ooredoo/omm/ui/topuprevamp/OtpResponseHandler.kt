/*
 * Routes the reply to a submitted OTP by status code. Code 0 schedules CommonUtils' delayed task
 * on the host activity; code 10426 sets CommonUtils.forceRestart and launches MainActivity; every
 * other code becomes a red-bar API error carrying the status value and code.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.response.launchActivity
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class OtpResponseHandler(private val fragment: TopUpRevampOtpFragment, private val viewModel: TopUpRevampViewModel) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        when (response.status.code) {
            "0" -> CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            "10426" -> {
                // requireActivity throws if the fragment is no longer attached.
                val activity = fragment.requireActivity()
                CommonUtils.forceRestart = true
                activity.launchActivity(MainActivity::class.java)
            }
            else -> {
                viewModel.handleApiError(
                    ApiErrorModel(
                        message= response.status.value, code = response.status.code, snackbarType = SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
