/*
 * Wires a request's callbacks so that success goes to CommonResponseHandler and failure goes to
 * ErrorResponseHandler, both bound to the given view model.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VoucherStatusRequestSetup(private val viewModel: VoucherSubscriptionViewModel) : (UseCaseCallbacks) -> Unit {

  override fun invoke(useCaseCallbacks: UseCaseCallbacks) {

    useCaseCallbacks.onSuccess = CommonResponseHandler(viewModel)
    useCaseCallbacks.onError = ErrorResponseHandler(viewModel)
    useCaseCallbacks.onCancel = CancellationHandler.HANDLER_3

  }

}
