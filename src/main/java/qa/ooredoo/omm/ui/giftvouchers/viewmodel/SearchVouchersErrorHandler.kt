/*
 * Error callback: it calls showProgressBar(false, true), where the other error handlers pass
 * false, false, then passes the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class SearchVouchersErrorHandler(private val viewModel: GiftVouchersViewModel) :(ErrorModel) -> Unit{
    override fun invoke(p1: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(p1)
    }

}
