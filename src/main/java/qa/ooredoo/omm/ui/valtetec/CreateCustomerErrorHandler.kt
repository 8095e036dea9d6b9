/*
 * Error callback for the create-customer request: it hides the progress bar, then hands the
 * ErrorModel to the view model's general error handling.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

internal class CreateCustomerErrorHandler(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(o: ErrorModel) {
        val throwable = o as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
        return Unit
    }
}
