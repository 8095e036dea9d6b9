/*
 * Handles a failed popular vouchers request by calling showProgressBar(false, false) and then
 * passing the ErrorModel on to handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class PopularVouchersErrorHandler2 constructor(private val viewModel: GiftVouchersViewModel) :
    (ErrorModel) -> Unit {
  override fun invoke(p1: ErrorModel) {
    viewModel.showProgressBar(false, false)
    viewModel.handleError(p1)
  }
}
