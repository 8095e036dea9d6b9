/*
 * Fills a UseCaseCallbacks for the balance request, sending success to BalanceResponseHandler and
 * errors to ThrowableErrorHandler; MinMaxAmountsResponseHandler passes it to the GETBALANCE call.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BalanceRequestConfigurator(private val viewModel: VirtualCardViewModel) : Function1<UseCaseCallbacks, Unit> {
   override fun `invoke`(callbacks: UseCaseCallbacks) {
      callbacks.onSuccess = BalanceResponseHandler(this.viewModel);
      callbacks.onError = ThrowableErrorHandler(this.viewModel);
      callbacks.onCancel = CancellationNoOp.noOpCancel0;
   }
}
