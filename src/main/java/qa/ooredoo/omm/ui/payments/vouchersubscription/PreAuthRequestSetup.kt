/*
 * Wires the callbacks for the first pre-auth call: success goes to PreAuthSuccessHandler and
 * failure to PreAuthErrorHandler, both bound to the same view model.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class PreAuthRequestSetup(private val viewModel: VoucherSubscriptionViewModel) : (UseCaseCallbacks) -> Unit {

  override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
    useCaseCallbacks.onSuccess = PreAuthSuccessHandler(viewModel)
    useCaseCallbacks.onError = PreAuthErrorHandler(viewModel)
    useCaseCallbacks.onCancel = CancellationHandler.HANDLER_0
  }

}
