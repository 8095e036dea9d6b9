/*
 * Fills the UseCaseCallbacks holder it is given, binding the success and error handlers to the
 * same PaymentViewModel2 and setting cancel to the payment-flow constant.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures success/error/cancel callbacks for the payment use case.
 */
class PaymentUseCaseConfigurer(
    private val viewModel: PaymentViewModel2
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        val callbacks = param as UseCaseCallbacks
        callbacks.onSuccess = BalanceResponseHandler2(viewModel)
        callbacks.onError = WalletErrorHandler(viewModel)
        callbacks.onCancel = CancellationCallback.PAYMENT_FLOW_CANCEL
    }
}
