/*
 * Error callback for a use-case run: it hides the progress bar, then hands the ErrorModel to the
 * view model's handleError.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(
    private val viewModel: RecurringPaymentsViewModel
) : Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
    }
}
