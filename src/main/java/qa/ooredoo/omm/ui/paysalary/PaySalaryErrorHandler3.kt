package qa.ooredoo.omm.ui.paysalary

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error handler: hides the progress bar and passes the error to the view model.
 */
internal class PaySalaryErrorHandler3(
    private val viewModel: PaySalaryViewModel,
) : Lambda<Unit>(1), (ErrorModel) -> Unit {

    override fun invoke(error: ErrorModel) {
        // Always hides the progress bar with both flags false before handling the error.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
