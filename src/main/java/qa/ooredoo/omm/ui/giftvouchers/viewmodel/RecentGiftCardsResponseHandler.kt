/*
 * Success callback for the popular-vouchers request made by loadHomeVouchers: a reply with status
 * "0" fills both recentGiftCards and popularVouchers, and any other code goes to handleApiError.
 * While initialLoad is set, it then chains a GETRECENTGIFTCARDS request. Otherwise it refreshes
 * the popular title and calls showProgressBar(false, false).
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.GiftVouchersRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse
import app.network.ApiRequestType

class RecentGiftCardsResponseHandler(private val viewModel: GiftVouchersViewModel) :(Any) -> Unit {
    override fun invoke(p1: Any) {
        if (p1 is GetPopularGiftVouchersResponse) {
            if (p1.status.code == "0") {
                viewModel.recentGiftCards.value = p1
                viewModel.popularVouchers.value = p1
            } else {
                viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
            }
        }
        // This branch runs whatever the reply above was, and on this path no
        // showProgressBar(false, false) call is made here.
        if (viewModel.initialLoad) {
            val requestHashMap = GiftVouchersRequestHashMap.commonRequestHashMap()
            viewModel.giftVouchersUseCase.executeRequest(requestHashMap, ApiRequestType.GETRECENTGIFTCARDS, PopularVouchersRequestBuilder(viewModel))
        } else {
            viewModel.updatePopularTitle()
            viewModel.showProgressBar(false, false)
        }
    }

}
