/*
 * Error callback that passes isProgressBtn to showProgressBar to hide progress, then forwards the
 * error to the view model's handleError.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class HideProgressAndShowError(
    private val viewModel: GiftVouchersViewModel,
    private val isProgressBtn: Boolean
) : (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(throwable)
    }
}
