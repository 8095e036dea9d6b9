/*
 * Error callback that calls showProgressBar with both flags false, then passes the error to
 * handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorAndHideLoader(private val viewModel: GiftVouchersViewModel):(ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
