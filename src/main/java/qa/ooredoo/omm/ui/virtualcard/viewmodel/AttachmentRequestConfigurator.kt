/*
 * Fills a UseCaseCallbacks for the attachment request, so success goes to
 * AttachmentResponseHandler and errors go to DefaultErrorHandler, both bound to this view model.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class AttachmentRequestConfigurator(private val viewModel: VirtualCardViewModel) : Function1<UseCaseCallbacks, Unit> {
   override fun `invoke`(callbacks: UseCaseCallbacks) {
      callbacks.onSuccess = AttachmentResponseHandler(this.viewModel);
      callbacks.onError = DefaultErrorHandler(this.viewModel);
      callbacks.onCancel = CancellationNoOp.noOpCancel0;
   }
}
