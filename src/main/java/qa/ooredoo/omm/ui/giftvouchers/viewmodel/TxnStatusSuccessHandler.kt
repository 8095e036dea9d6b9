/*
 * Handles the transaction status result. It always calls showProgressBar(false, isProgressBtn)
 * first, then publishes a status "0" VoucherTxnStatusResponse to txnStatusState, or sends any
 * other code to handleApiError as a red-bar error.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse

class TxnStatusSuccessHandler constructor(
  private val viewModel: GiftVouchersViewModel,
  private val isProgressBtn: Boolean
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    viewModel.showProgressBar(false, isProgressBtn)
    if (p1 is VoucherTxnStatusResponse) {
      if (p1.status.code == "0") {
        viewModel.txnStatusState.value = p1
      } else {
        viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
      }
    }
  }
}
