/*
 * Handles a recipient-details result. The progress bar is hidden for every result. For a
 * RecipientDetailsResponse, the handler either publishes it and stores its benfAuthenticated flag,
 * or it reports the status as an API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import kotlin.jvm.internal.Lambda

class RecipientDetailsHandler5(
    private val viewModel: SendMoneyInternationalViewModel
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(any: Any) {
        viewModel.showProgressBar(false, false)

        if (any is RecipientDetailsResponse) {
            val response = any

            // Code "0" means success. Any other code sends the status value and code to
            // handleApiError as a red snackbar, and neither ifscLazy nor the stored flag changes.
            if (response.status.code == "0") {
                (viewModel.ifscLazy.value as MutableLiveData).setValue(any)

                // This write comes after setValue, so an observer that ifscLazy notifies at once
                // still reads the earlier stored flag.
                viewModel.sharedPref.setBoolean(
                    "benfAuthenticated",
                    response.benfAuthenticated
                )

            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
