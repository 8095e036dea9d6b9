/*
 * Supplies the callbacks for a remittance transaction request made through
 * AmlBeneficiaryViewModel. A successful status publishes the response, and any failure stops the
 * progress bar and goes to the view model's error handling.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TransactionRequestBlock(
    private val viewModel: AmlBeneficiaryViewModel
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = {
            if (it is GetRemittanceTransactionResponse) {
                // Only status code "0" counts as success; any other code shows the status value
                // and code as a red bar error. A response of another type is ignored.
                if (it.status.code == "0") {
                    // setValue must run on the main thread, as LiveData requires.
                    viewModel.transactionLiveData.setValue(it)
                } else {
                    viewModel.showProgressBar(false, false)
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

        callbacks.onError = { throwable ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(throwable)
        }

        callbacks.onCancel = CancellationHandler.handler2
    }
}
