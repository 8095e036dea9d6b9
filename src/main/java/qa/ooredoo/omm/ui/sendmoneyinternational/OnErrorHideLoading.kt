/*
 * Hides the progress bar first, then passes the error to the view model's handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class OnErrorHideLoading(private val viewModel: SendMoneyInternationalViewModel6) :
    (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
