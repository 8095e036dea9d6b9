/*
 * Fills callbacks for enabling a card: nickName, the view model and isValidTxnId go unchanged to
 * EnableCardResponseHandler2, while errors go to GenericErrorHandler.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class EnableCardRequestConfigurator(private val nickName: String, private val viewModel: VirtualCardViewModel, private val isValidTxnId: Boolean) : Function1<UseCaseCallbacks, Unit> {
   override fun `invoke`(callbacks: UseCaseCallbacks) {
      callbacks.onSuccess = EnableCardResponseHandler2(this.nickName, this.viewModel, this.isValidTxnId);
      callbacks.onError = GenericErrorHandler(this.viewModel);
      callbacks.onCancel = CancellationNoOp.noOpCancel0;
   }
}
