/*
 * Casts the failure value to ErrorModel, hides the progress bar, then hands the error to the view
 * model.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.data.model.ErrorModel

class PreAuthErrorHandler(private val viewModel: VoucherSubscriptionViewModel) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    val errorModel = (value as ErrorModel)
    viewModel.showProgressBar(false, false)
    viewModel.handleError(errorModel)
  }

}
