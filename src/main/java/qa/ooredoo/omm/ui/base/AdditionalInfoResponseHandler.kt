/*
 * Handles the reply to the additional-info request. It hides the progress bar, and on status code
 * "0" stores the AML status and login status id in sharedPref, then posts the reply to
 * baseLiveData or to the default LiveData as isBase selects. Any other code becomes a red-bar API
 * error through the view model.
 */
package qa.ooredoo.omm.ui.base

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse

class AdditionalInfoResponseHandler(
    private val viewModel: BaseViewModel,
    private val isBase: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null payload, or one of any other type, returns at once and leaves the progress bar as
        // it is.
        val response = (p1 as? AdditionalInfoRequiredResponse) ?: return

        viewModel.showProgressBar(false, false)
        when {
            response.status.code == "0" -> {
                viewModel.sharedPref.setString("amlStatus", response.amlStatus ?: "")
                // A null statusId is stored as an empty string, which updateLoginType then reads
                // as not containing "2".
                viewModel.sharedPref.setString(
                    "g_loginStatusId", response.statusId?.toString() ?: ""
                )
                if (isBase) {
                    viewModel.baseLiveData.value = response
                } else {
                    viewModel.getDefaultLiveData().value = response
                }
            }

            else -> {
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
