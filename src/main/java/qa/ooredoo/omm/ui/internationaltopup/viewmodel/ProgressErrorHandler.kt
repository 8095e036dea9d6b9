/*
 * Error callback that ProgressCommonRequestBuilder wires in. It clears progress with true as the
 * second argument and passes the error to handleError; unlike ErrorHandlerShowProgress, it emits
 * no event.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error handler for progress-button operations
 */
class ProgressErrorHandler(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(p1)
    }
}
