package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error observer — stops the spinner and routes the error through
 * [handleError][PaySalaryViewModel.handleError].
 */
class ThrowableErrorHandler(
    private val viewModel: PaySalaryViewModel,
) : Function1<ErrorModel, Unit> {
    override fun invoke(throwable: ErrorModel) {
        // The spinner stops before the error is handled, so it never stays up after a failure.
        viewModel.apply {
            showProgressBar(false, false)
            handleError(throwable)
        }
    }
}
