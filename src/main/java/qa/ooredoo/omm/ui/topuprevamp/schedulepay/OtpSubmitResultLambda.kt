/*
 * Routes the OTP submit reply by its status code. "0" restarts the session timer through
 * scheduleDelayedTask, and "10426" sets restartRequired and launches MainActivity. Every other
 * code becomes a red-bar ApiErrorModel passed to the view model's error handling.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils.launchActivity
import app.util.CommonUtils

class OtpSubmitResultLambda(
    private val fragment: SchedulePayOtpFragment,
    private val viewModel: SchedulePayViewModel
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val commonResponse = p1 as CommonResponse
        val code = commonResponse.status.code

        when (code) {
            "0" -> {
                val activity = fragment.requireActivity()
                CommonUtils.scheduleDelayedTask(activity)
            }
            // Status 10426 sends the user back to the main screen
            "10426" -> {
                val activity = fragment.requireActivity()
                // restartRequired is set before launchActivity, so it is already true when the
                // launch happens.
                CommonUtils.restartRequired = true
                launchActivity(activity, MainActivity::class.java)
            }
            else -> {
                val statusObj = commonResponse.status
                // The arguments go in this order: the status value as the message, then the code,
                // then the bar type.
                val errorModel = ApiErrorModel(
                    statusObj.value,
                    statusObj.code,
                    SnackbarType.RED_BAR
                )
                viewModel.handleApiError(errorModel)
            }
        }
    }
}
