/*
 * Reacts to the status code of a response delivered to an EnterOtpSendMoneyActivity. Success and
 * ordinary errors both end by scheduling the activity's delayed task, while "10426" forces a
 * logout instead.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

/**
 * Handles the OTP response: code "10426" sends the user back to the main screen,
 * any other non-zero code shows the error.
 */
class OtpResponseHandler(
    private val activity: EnterOtpSendMoneyActivity,
    private val sendMoneyViewModel: SendMoneyViewModel3,
) : Function1<CommonResponse, Unit> {
    override fun invoke(p1: CommonResponse) {
        val entity = p1
        val sendMoneyViewModel = sendMoneyViewModel
        val code = entity.status.code
        if (code == "0") {
            CommonUtils.scheduleDelayedTask(activity)
        } else if (code == "10426") {
            // The global forceLogout flag is set before MainActivity is started, and
            // finishAffinity then finishes this activity and those below it with the same
            // affinity.
            CommonUtils.forceLogout = true
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        } else {
            sendMoneyViewModel.handleApiError(
                ApiErrorModel(
                    entity.status.value,
                    entity.status.code,
                    SnackbarType.RED_BAR
                )
            )
            // The error path schedules the same delayed task as code "0", after the error has gone
            // to the view model as a red snackbar.
            CommonUtils.scheduleDelayedTask(activity)
        }
    }
}
