/*
 * Fills UseCaseCallbacks for the open-range amount request, routing success and error to handlers
 * built on the payment view model and cancellation to OPEN_RANGE_AMOUNT_CANCEL.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RemittanceTransactionCallback(
    private val viewModel: PaymentViewModel,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = OpenRangeAmountResponseHandler(viewModel)
        callbacks.onError = OpenRangeAmountErrorHandler(viewModel)
        callbacks.onCancel = CancellationCallback.OPEN_RANGE_AMOUNT_CANCEL
    }
}
