/*
 * Wires the transaction status request: invoke fills the UseCaseCallbacks with success and error
 * handlers that share this view model and isProgressBtn flag, plus cancelHandler0.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callback for voucher transaction status request building
 */
class TxnStatusRequestBuilder constructor(
  private val viewModel: GiftVouchersViewModel,
  private val isProgressBtn: Boolean
) : (UseCaseCallbacks) -> Unit {
  override fun invoke(t: UseCaseCallbacks) {
    t.apply {
      onSuccess = TxnStatusSuccessHandler(viewModel, isProgressBtn)
      onError = TxnStatusErrorHandler(viewModel, isProgressBtn)
      onCancel = CancellationIgnorer.cancelHandler0
    }
  }
}
