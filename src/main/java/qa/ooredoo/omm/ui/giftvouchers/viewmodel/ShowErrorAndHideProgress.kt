/*
 * Error callback that first clears progress with both flags false, then hands the error to
 * handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorAndHideProgress(private val viewModel: GiftVouchersViewModel):(ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
