/*
 * Handles voucher search results. After showProgressBar(false, false), a status "0" response sets
 * a snackbar message that depends on the result count and is stored in recentGiftCards. Any other
 * code becomes a red-bar ApiErrorModel.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse

class VouchersSearchResultHandler constructor(private val viewModel: GiftVouchersViewModel) :
    (Any) -> Unit {
  override fun invoke(t: Any) {
    viewModel.showProgressBar(false, false)
    if (t is GetPopularGiftVouchersResponse) {
      if (t.status.code == "0") {
        // A null vouchersList counts as zero and gets the no-results label. For example, 3
        // vouchers are passed as the format argument of the heading string, and String.format
        // applies the default locale.
        if ((t.vouchersList?.size ?: 0) > 0) {
          viewModel.snackbarMessage.value = java.lang.String.format(
              viewModel.application.getString(
                  R.string.txt_gift_vouchers_search_result_heading
              ), t.vouchersList?.size ?: 0
          )
        } else viewModel.snackbarMessage.value =
          viewModel.application.getString(R.string.txt_gift_voucher_search_error_lbl)
        // This runs whether the list is empty, null or filled.
        viewModel.recentGiftCards.value = t
      } else {
        viewModel.handleApiError(ApiErrorModel(t.status.value, t.status.code, SnackbarType.RED_BAR))
      }
    }
  }
}
