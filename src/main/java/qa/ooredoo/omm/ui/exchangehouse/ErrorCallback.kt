/*
 * An error callback that hides the view model's progress bar, then passes the error to its
 * handler.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorCallback(private val viewModel: ExchangeHouseViewModel) :
    (ErrorModel) -> Unit {

    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
