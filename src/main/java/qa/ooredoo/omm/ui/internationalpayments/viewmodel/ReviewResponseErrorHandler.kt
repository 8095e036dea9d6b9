/*
 * Error callback for the review request: hides the progress bar (second flag true), then forwards
 * the error to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ReviewResponseErrorHandler(
    private val viewModel: InternationalPaymentsViewModel,
) : Function1<ErrorModel, Unit> {

    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(throwable)
    }
}
