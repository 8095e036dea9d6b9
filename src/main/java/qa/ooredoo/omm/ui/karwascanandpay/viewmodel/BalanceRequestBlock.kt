/*
 * Sets the success, error and cancel callbacks of a use case request for KarwaQRViewModel. The
 * balance goes into its balanceLiveData, and then the transaction limits request starts for the
 * Karwa taxi payment use case.
 */
package qa.ooredoo.omm.ui.karwascanandpay.viewmodel

import app.util.PaymentUseCase
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// Callbacks of the balance request: a received balance is followed by the transaction limits
class BalanceRequestBlock(private val viewModel: KarwaQRViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks) {
            onSuccess = {
                if (it is BalanceResponse) {
                    viewModel.balanceLiveData.setValue(it)
                    // A response of any other type starts nothing. setValue is used, so this
                    // callback must run on the main thread.
                    viewModel.fetchTransactionLimits(
                        useCaseId = PaymentUseCase.KARWA_TAXI_PAYMENT_USE_CASE_ID.id,
                        shouldShowProgressBar = true,
                        shouldHandleError = true
                    )
                }
            }
            onError = {
                viewModel.showProgressBar(false, true)
                viewModel.handleError(it)
            }
            onCancel = CancellationHandler.cancelHandlerTwo
        }
    }
}
