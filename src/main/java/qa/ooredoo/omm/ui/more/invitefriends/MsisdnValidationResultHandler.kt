/*
 * Success callback wired by OtpVerifySetup. It ignores any result that is not a CommonResponse. A
 * "0" status asks the view model for an OTP without hiding the progress bar. Any other status
 * hides the progress bar and reports a red-bar API error.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class MsisdnValidationResultHandler(private val viewModel: InviteFriendsViewModel) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        if (result is CommonResponse) {
            if (ResponseUtils.hasStatusCode(
                    result,
                    "0"
                )
            ) {
                viewModel.requestOtp()
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        result.status.value,
                        result.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
