/*
 * Takes the use case's callback holder and fills its three slots. Success goes to a balance
 * handler bound to this operatorId and view model, errors go to a request error handler, and
 * cancel is set to the operator-bill constant.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures success/error/cancel callbacks for the payment use case of the given operator.
 */
class OperatorPaymentConfigurer(
    operatorId: String,
    viewModel: PaymentViewModel
) : Function1<Any?, Unit> {

    private val operatorId: String = operatorId
    private val viewModel: PaymentViewModel = viewModel

    override fun invoke(param: Any?) {
        val callbacks = param as UseCaseCallbacks
        callbacks.onSuccess = BalanceOperatorHandler(operatorId, viewModel)
        callbacks.onError = PaymentRequestErrorHandler(viewModel)
        callbacks.onCancel = CancellationCallback.OPERATOR_BILL_CANCEL
    }
}
