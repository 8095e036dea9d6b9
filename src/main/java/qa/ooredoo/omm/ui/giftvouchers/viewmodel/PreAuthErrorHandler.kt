/*
 * Handles a failed pre-auth request. It calls showProgressBar with false and the isProgressBtn
 * flag given at construction, then forwards the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class PreAuthErrorHandler constructor(
  private val viewModel: GiftVouchersViewModel,
  private val isProgressBtn: Boolean
) : (ErrorModel) -> Unit {
  override fun invoke(throwable: ErrorModel) {
    viewModel.showProgressBar(false, isProgressBtn)
    viewModel.handleError(throwable)
  }
}
