/*
 * Turns a referral status into feedback on the OTP screen. Code "0" locks the activity window
 * against focus and touch, then shows the success snackbar with OtpSuccessAction. Code "10340"
 * clears the OTP field and shows the already-registered snackbar, but only while the activity is
 * alive. Any other code goes to the view model's API-error handling. A null status is ignored.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.view.View
import android.view.WindowManager
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.Status
import app.databinding.InviteFriendsOtpBinding
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.util.FeedbackHelper

internal class ReferralStatusHandler(
    private val fragment: InviteFriendsOTPFragment,
    private val viewModel: InviteFriendsViewModel,
) : (Status?) -> Unit {
    override fun invoke(status: Status?) {
        if (status != null) {
            when (status.code) {
                "0" -> {
                    // Both flags are set before the snackbar is shown, and this handler never
                    // clears them.
                    fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

                    fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val contentView: View = fragment.requireActivity().findViewById(android.R.id.content)
                    val errorModel = UiErrorModel(fragment.getString(R.string.referral_added_success), SnackbarType.GREEN_BAR)
                    val action = OtpSuccessAction(fragment)
                    FeedbackHelper.showSnackbar(contentView, errorModel.message!!, errorModel.snackbarType, action, 0, false)
                }
                "10340" -> {
                    if (BaseBottomSheetFragment.isContextAlive(fragment.requireActivity())) {
                        (fragment.binding as InviteFriendsOtpBinding).etInvitefriendOtp.text!!.clear()
                        val contentView: View = fragment.requireActivity().findViewById(android.R.id.content)
                        val errorModel = UiErrorModel(fragment.getString(R.string.referral_already_reg), SnackbarType.RED_BAR)
                        val action = OtpSuccessAction(fragment)
                        FeedbackHelper.showSnackbar(contentView, errorModel.message!!, errorModel.snackbarType, action, 0, false)
                    }
                }
                else -> {
                    // The status value becomes the message and the status code becomes the error
                    // code, shown in a red bar.
                    viewModel.handleApiError(ApiErrorModel(status.value, status.code, SnackbarType.RED_BAR))
                }
            }
        }
    }
}
