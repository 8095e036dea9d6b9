/*
 * Wires a use case's callbacks for PaymentsPresenter: TransactionAuthHandler on success,
 * GatewayErrorHandler on error and the transaction-auth cancel constant on cancel.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class GatewayUseCaseSetup(
    private val presenter: PaymentsPresenter,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(exe: UseCaseCallbacks) {
        exe.onSuccess = TransactionAuthHandler(presenter)
        exe.onCancel = CancellationCallback.ON_TRANSACTION_AUTH_CANCEL
        exe.onError = GatewayErrorHandler(presenter)
    }
}
