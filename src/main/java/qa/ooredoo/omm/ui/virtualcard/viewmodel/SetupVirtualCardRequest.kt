/*
 * Fills a UseCaseCallbacks so success goes to EnableCardResponseHandler and errors go to
 * EnableCardErrorHandler, both bound to this view model.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SetupVirtualCardRequest(private val viewModel: VirtualCardViewModel) : Function1<UseCaseCallbacks, Unit> {
   override fun `invoke`(callbacks: UseCaseCallbacks) {
      callbacks.onSuccess = EnableCardResponseHandler(this.viewModel);
      callbacks.onError = EnableCardErrorHandler(this.viewModel);
      callbacks.onCancel = CancellationNoOp.noOpCancel0;
   }
}
