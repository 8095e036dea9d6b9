/*
 * Handles the recent and popular vouchers result. After showProgressBar(false, false), a status
 * "0" response is stored in both recentGiftCards and popularVouchers; any other code goes to
 * handleApiError as a red-bar error.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse

/**
 * Callback for Recent and popular vouchers request execution
 */
class RecentAndPopularVouchersHandler constructor(private val viewModel: GiftVouchersViewModel) :
    (Any) -> Unit {
  override fun invoke(t: Any) {
    viewModel.showProgressBar(false, false)
    if (t is GetPopularGiftVouchersResponse) {
      if (t.status.code == "0") {
        // One response object feeds both fields, and updatePopularTitle is called only after both
        // are set.
        viewModel.recentGiftCards.value = t
        viewModel.popularVouchers.value = t
        viewModel.updatePopularTitle()
      } else {
        viewModel.handleApiError(ApiErrorModel(t.status.value, t.status.code, SnackbarType.RED_BAR))
      }
    }
  }
}
