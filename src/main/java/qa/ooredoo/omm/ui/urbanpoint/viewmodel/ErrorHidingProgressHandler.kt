/*
 * Error callback that calls showProgressBar(false, false) and then forwards the ErrorModel to
 * handleError, the same steps as RequestErrorHandler.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorHidingProgressHandler internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        with(viewModel) {
            showProgressBar(false, false)
            this.handleError(it)
        }
    }
}
