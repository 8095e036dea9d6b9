/*
 * Handles the popular vouchers result. After showProgressBar(false, false), a response with status
 * code "0" is stored in popularVouchers and only then is updatePopularTitle called; any other code
 * becomes a red-bar ApiErrorModel.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse

/**
 * Callback for popular vouchers request execution
 */
class PopularVouchersHandler constructor(private val viewModel: GiftVouchersViewModel) :
    (Any) -> Unit {
  override fun invoke(t: Any) {
    viewModel.showProgressBar(false, false)
    // A result of any other type changes nothing beyond the progress call.
    if (t is GetPopularGiftVouchersResponse) {
      if (t.status.code == "0") {
        viewModel.popularVouchers.value = t
        viewModel.updatePopularTitle()
      } else {
        viewModel.handleApiError(ApiErrorModel(t.status.value, t.status.code, SnackbarType.RED_BAR))
      }
    }
  }
}
