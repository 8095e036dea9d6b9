/*
 * Error callback set by GiftVouchersProductsRequestBlock: it calls showProgressBar(false, false),
 * then passes the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class PopularVouchersErrorHandler(private val viewModel: GiftVouchersViewModel) :(ErrorModel) -> Unit {
    override fun invoke(p1: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(p1)
    }

}
