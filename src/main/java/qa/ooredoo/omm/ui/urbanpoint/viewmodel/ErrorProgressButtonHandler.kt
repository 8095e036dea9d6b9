/*
 * Error callback whose second showProgressBar argument comes from the caller through
 * isProgressBtn; after that call it forwards the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorProgressButtonHandler internal constructor(
    private val viewModel: UrbanPointViewModel,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        with(viewModel) {
            showProgressBar(false, isProgressBtn)
            this.handleError(it)
        }
    }
}
