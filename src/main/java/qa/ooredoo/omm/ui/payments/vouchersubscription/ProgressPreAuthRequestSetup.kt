/*
 * Wires the progress-flow pre-auth callbacks and passes isProgressBtn on, so
 * PreAuthResponseHandler and ProgressPreAuthErrorHandler act on the same progress bar and follow
 * the same branch.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ProgressPreAuthRequestSetup(private val viewModel: VoucherSubscriptionViewModel,
                                  private val isProgressBtn: Boolean) : (UseCaseCallbacks) -> Unit {

  override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
    useCaseCallbacks.onSuccess = PreAuthResponseHandler(viewModel, isProgressBtn)
    useCaseCallbacks.onError = ProgressPreAuthErrorHandler(viewModel, isProgressBtn)
    useCaseCallbacks.onCancel = CancellationHandler.HANDLER_1
  }

}
