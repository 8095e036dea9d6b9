/*
 * Error callback: hides the progress bar (second flag true), then passes the error to the view
 * model's handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class CommonResponseErrorHandler(private val viewModel: InternationalPaymentsViewModel) : Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
