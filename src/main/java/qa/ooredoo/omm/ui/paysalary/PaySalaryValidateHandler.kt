/*
 * Success callback for a validate-and-create call. It hides the progress indicator, then publishes
 * a status of "0" to validateLiveData observers. Any other code is passed to handleApiError as a
 * red snackbar.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse

/**
 * Observer invokable: Handles a ValidateAndCreateDomesticWorkerResponse.
 * Publishes it on success, otherwise reports the API error.
 */
internal class PaySalaryValidateHandler(
    private val viewModel: PaySalaryViewModel,
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        // Responses of any other type are dropped after the progress bar is hidden.
        if (response is ValidateAndCreateDomesticWorkerResponse) {
            if (response.status.code == "0") {
                (viewModel.validateLiveData.value as MutableLiveData<Any>).value = response
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
