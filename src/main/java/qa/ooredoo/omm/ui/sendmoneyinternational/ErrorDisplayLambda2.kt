/*
 * Error callback for the pre-auth view model; it hides the progress bar, then hands the error to
 * handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorDisplayLambda2(private val viewModel: SendMoneyInternationalPreAuthViewModel) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(p1: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(p1)

    }
}
