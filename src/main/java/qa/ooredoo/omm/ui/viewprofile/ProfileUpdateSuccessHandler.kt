/*
 * After a profile update, shows a green snackbar with the profile-updated text when the status
 * code is "0", and hides the save menu item in every case.
 */
package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ProfileUpdateSuccessHandler(
    private val activity: ViewProfileActivity
) : Lambda<Unit>(1), Function1<CommonResponse, Unit> {

    override fun invoke(response: CommonResponse) {
        if (ResponseUtils.hasStatusCode(response, "0")) {
            activity.viewModel.handleUiError(
                UiErrorModel(
                    activity.resources.getString(R.string.txt_profile_updated),
                    SnackbarType.GREEN_BAR
                )
            )
        }
        // Runs regardless of status; if the activity has no menu yet, the call is skipped.
        activity.menu?.let { it.findItem(R.id.txt_save).isVisible = false }
    }
}
