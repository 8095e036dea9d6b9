/*
 * Error callback installed by ResultBinderIgnoringCancel; it calls showProgressBar(false, true)
 * before forwarding the ErrorModel, here named throwable, to handleError.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ThrowableShowingProgressHandler internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        with(viewModel) {
            showProgressBar(false, true)
            this.handleError(throwable)
        }
    }
}
