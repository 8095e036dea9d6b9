/*
 * Failure handler for the transaction-status call: hides the progress bar chosen by isProgressBtn,
 * then passes the ErrorModel to the view model.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.data.model.ErrorModel

class ProgressTxnStatusErrorHandler(private val viewModel: VoucherSubscriptionViewModel,
                                    private val isProgressBtn: Boolean) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    val errorModel = (value as ErrorModel)
    viewModel.showProgressBar(false, isProgressBtn)
    viewModel.handleError(errorModel)
  }

}
