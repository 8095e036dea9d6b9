/*
 * Success callback set by GiftVouchersProductsRequestBlock: a GiftVouchersProductsResponse with
 * status code "0" is posted to giftVouchersProducts, while any other code goes to handleApiError
 * as a red-bar ApiErrorModel.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse

class GiftVouchersProductsResponseHandler(private val viewModel: GiftVouchersViewModel) :(Any) -> Unit{
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, false)
        // A reply of any other type is dropped, though showProgressBar(false, false) has already
        // been called.
        if (p1 is GiftVouchersProductsResponse) {
            if (p1.status.code == "0") {
                viewModel.giftVouchersProducts.value = p1
            } else {
                viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
            }
        }
    }

}
