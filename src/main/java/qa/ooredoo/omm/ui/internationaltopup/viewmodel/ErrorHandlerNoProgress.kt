/*
 * Error callback that clears progress with false for both arguments, then hands the error to
 * handleError; it emits no event.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandlerNoProgress(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(p1)
    }
}
