/*
 * Success callback set by SearchVouchersRequestBlock: a GetPopularGiftVouchersResponse with status
 * code "0" is posted to searchResults, while any other code goes to handleApiError as a red-bar
 * ApiErrorModel.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse

class PopularVouchersResponseHandler(private val viewModel: GiftVouchersViewModel) :(Any) -> Unit{
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, false)
        // A reply of any other type is dropped.
        if (p1 is GetPopularGiftVouchersResponse) {
            if (p1.status.code == "0") {
                viewModel.searchResults.value = p1
            } else {
                viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
            }
        }
    }

}
