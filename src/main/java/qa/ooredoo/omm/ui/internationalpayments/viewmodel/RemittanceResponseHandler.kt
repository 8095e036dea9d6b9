/*
 * Success callback that hides the progress bar first. A GetRemittanceTransactionResponse with
 * status code "0" is published to recipientCountries. Any other code becomes a red-bar
 * ApiErrorModel built from the status value and code.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RemittanceResponseHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        // A value of any other type is ignored once the progress bar is hidden.
        if (it is GetRemittanceTransactionResponse) {

            if (it.status.code == "0") {

                viewModel.recipientCountries.setValue(it)

            } else {
                val errorModel = ApiErrorModel(
                    it.status.value,
                    it.status.code,
                    SnackbarType.RED_BAR
                )
                viewModel.handleApiError(errorModel)
            }
        }
    }

}
