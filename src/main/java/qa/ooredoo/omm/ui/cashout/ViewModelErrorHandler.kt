/*
 * Error callback: casts the argument to ErrorModel, hides the progress bar, then lets the view
 * model handle the error.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.data.model.ErrorModel

class ViewModelErrorHandler(
    private val viewModel: CashOutViewModel
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        val errorModel = it as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
