/*
 * Handles a failed transaction status request by calling showProgressBar(false, isProgressBtn) and
 * then passing the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class TxnStatusErrorHandler constructor(
  private val viewModel: GiftVouchersViewModel,
  private val isProgressBtn: Boolean
) : (ErrorModel) -> Unit {
  override fun invoke(p1: ErrorModel) {
    viewModel.showProgressBar(false, isProgressBtn)
    viewModel.handleError(p1)
  }
}
