/*
 * Fills in a UseCaseCallbacks object for the bill-pay flow: success goes to
 * ShahryBalanceResponseHandler, errors go to ExecuteThrowableHandler, and cancellation uses the
 * BILL_PAY_CANCEL constant.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbacksConfigurer(
    private val viewModel: ShahryBillPayViewModel,
) : (Any) -> Unit {

    override fun invoke(callbacks: Any) {
        // Any other argument type throws ClassCastException here.
        callbacks as UseCaseCallbacks
        callbacks.onSuccess = ShahryBalanceResponseHandler(viewModel)
        callbacks.onError = ExecuteThrowableHandler(viewModel)
        callbacks.onCancel = CancellationCallback.BILL_PAY_CANCEL
    }
}
