/*
 * Error callback that hides the progress bar with showProgressBar(false, false), then passes the
 * error, cast to ErrorModel, to handleError.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class RecipientErrorHandler2(private val viewModel: ExchangeHouseViewModel) :
    Function1<Any, Unit> {
    override fun invoke(throwable: Any) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable as ErrorModel)
    }

}
