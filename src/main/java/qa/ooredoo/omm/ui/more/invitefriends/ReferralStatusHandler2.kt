/*
 * Reacts to a referral status by its code. "0" blocks window input and shows a green snackbar
 * whose action finishes the activity. "10340" shows a red already-registered snackbar with
 * MobileNumberDismissAction. Any other code is passed to the view model as an API error. A null
 * status does nothing.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import app.util.FeedbackHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

/**
 * Handles the status returned after adding a referral.
 */
class StatusAlertHandler : Function1<Status?, Unit> {

    private val viewModel: InviteFriendsViewModel
    private val fragment: InviteFriendsMobileNumberFragment

    constructor(fragment: InviteFriendsMobileNumberFragment, viewModel: InviteFriendsViewModel) { this.fragment = fragment; this.viewModel = viewModel }

    override fun invoke(status: Status?) {
        status?.let {

            when (it.code) {
                "0" -> {
                    // Input stays blocked while the success snackbar is showing, until
                    // FinishActivityOnSuccess clears both flags and finishes the activity.
                    fragment.requireActivity().window.addFlags(FLAG_NOT_FOCUSABLE)
                    fragment.requireActivity().window.addFlags(FLAG_NOT_TOUCHABLE)
                    val contentView = fragment.requireActivity().findViewById<View>(android.R.id.content)

                    val errorModel = UiErrorModel(fragment.getString(R.string.referral_added_success), SnackbarType.GREEN_BAR)
                    FeedbackHelper.showSnackbar(
                        contentView,
                        errorModel.message!!,
                        errorModel.snackbarType, FinishActivityOnSuccess(fragment),
                        0,
                        false
                    )
                }
                "10340" -> {
                    // Unlike the success branch, this one checks that the activity is still alive
                    // before reaching its views, and it does not block window input.
                    if (BaseBottomSheetFragment.isContextAlive(fragment.requireActivity())) {
                        val contentView = fragment.requireActivity().findViewById<View>(android.R.id.content)

                        val errorModel = UiErrorModel(
                            fragment.getString(R.string.referral_already_reg),
                            SnackbarType.RED_BAR
                        )
                        FeedbackHelper.showSnackbar(
                            contentView,
                            errorModel.message!!,
                            errorModel.snackbarType, MobileNumberDismissAction(fragment),
                            0,
                            false
                        )
                    }

                }

                else -> {
                    // The status value becomes the message and the code is kept, so both reach the
                    // view model's API error handling with the red bar type.
                    val apiModel = ApiErrorModel(it.value, it.code, SnackbarType.RED_BAR)
                    viewModel.handleApiError(apiModel)
                }
            }
        }
    }
}
