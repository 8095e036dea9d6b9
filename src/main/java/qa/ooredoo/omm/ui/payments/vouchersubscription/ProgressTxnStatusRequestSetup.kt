/*
 * Wires the transaction-status callbacks started by PreAuthResponseHandler and carries
 * isProgressBtn through, so TxnStatusSuccessHandler and the error handler hide the matching
 * progress bar.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ProgressTxnStatusRequestSetup(private val viewModel: VoucherSubscriptionViewModel,
                                    private val isProgressBtn: Boolean) : (UseCaseCallbacks) -> Unit {

  override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
    useCaseCallbacks.onSuccess = TxnStatusSuccessHandler(viewModel, isProgressBtn)
    useCaseCallbacks.onError = ProgressTxnStatusErrorHandler(viewModel, isProgressBtn)
    useCaseCallbacks.onCancel = CancellationHandler.HANDLER_2
  }

}
