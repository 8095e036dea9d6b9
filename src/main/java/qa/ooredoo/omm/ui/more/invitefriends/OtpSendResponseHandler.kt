/*
 * Handles the reply to an OTP send request by status code. "0" starts the resend countdown with
 * the same "timerStart" and 30000L values that OtpResendTimerAction uses. "10426" flags the
 * session as expired and relaunches MainActivity. Any other code goes to handleApiError as a
 * red-bar error.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class OtpSendResponseHandler(
    private val fragment: InviteFriendsOTPFragment,
    private val viewModel: InviteFriendsViewModel
) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        // Unlike the mobile number handler, this one makes no lifecycle check, so requireContext
        // and the binding must still be available when the reply arrives.
        when (response.status.code) {
            "0" -> {
                CommonUtils.setResendTimerState(
                    fragment.requireContext(),
                    fragment.binding.tvResendTimer,
                    fragment.binding.btnResend,
                    fragment.binding.tvResend, "timerStart",
                    30000L
                )
            }
            "10426" -> {
                CommonUtils.isSessionExpired = true
                ResponseUtils.launchActivity(fragment.requireActivity(), MainActivity::class.java)
            }
            else -> viewModel.handleApiError(
                ApiErrorModel(
                    response.status.value,
                    response.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
