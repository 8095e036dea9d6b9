/*
 * Success callback for the logout request: it hides the progress bar, and for a CommonResponse
 * with status "0" it clears the stored customer names and AML status, then either publishes to
 * amlLazy or calls logout. Results of any other type are ignored, and failing codes go to
 * handleApiError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.content.Context
import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.util.CommonUtils

internal class LogoutResponseLambda(
    private val viewModel: DashboardViewModel,
    private val context: Context
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)

        if (it is CommonResponse) {
            val response = it
            if (ResponseUtils.hasStatusCode(response, "0")) {
                // The names and AML status are blanked before the branch, so they are cleared
                // whether or not the logout intent follows.
                viewModel.sharedPref.setString("customerFirstName", "")
                viewModel.sharedPref.setString("customerMiddleName", "")
                viewModel.sharedPref.setString("customerLastName", "")
                viewModel.sharedPref.setString("amlStatus", "")

                // When CommonUtils.isAmlRequired is true, the response is posted to amlLazy and
                // logout(context) is not called here.
                if (CommonUtils.isAmlRequired) {
                    viewModel.amlLazy.value.setValue(it)
                } else {
                    viewModel.logout(context)
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
