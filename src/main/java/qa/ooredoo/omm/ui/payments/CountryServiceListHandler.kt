/*
 * Handles a country service list reply. The progress bar is hidden first. A status code of "0"
 * publishes the response to serviceListLiveData, and any other code is shown as a red-bar API
 * error built from the status value and code.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CountryServiceListResponse

class CountryServiceListHandler(private val viewModel: PaymentViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        // A reply of any other type only hides the progress bar.
        if (it is CountryServiceListResponse) {
            if (it.status.code == "0") {
                viewModel.serviceListLiveData.value = it
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
