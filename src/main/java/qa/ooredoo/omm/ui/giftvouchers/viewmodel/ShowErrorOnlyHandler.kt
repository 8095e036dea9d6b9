/*
 * Error callback that hides progress through showProgressBar(false, false) and then reports the
 * error through handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorOnlyHandler(
    private val viewModel: GiftVouchersViewModel,
) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
