/*
 * Handles the reply of an email update. On status "0" the email is stored in shared preferences,
 * the missing-email flag is cleared and a green confirmation is shown. On any other code the
 * progress bar is hidden and the reply's status text is shown as a red error. Replies of other
 * types are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class SendEmailResultHandler(
    private val viewModel: SendMoneyViewModel2,
    private val email: String,
    private val activity: Activity
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        if (value is CommonResponse) {
            if (value.status.code == "0") {
                viewModel.sharedPref.setString("email", email)
                viewModel.sharedPref.setBoolean("email_missing", false)
                viewModel.handleUiError(
                    UiErrorModel(
                        message = activity.getString(R.string.txt_email_done),
                        snackbarType = SnackbarType.GREEN_BAR
                    )
                )
            } else {
                // Only the failure path hides the progress bar in this handler.
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = value.status.value,
                        code = value.status.code,
                        snackbarType = SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
