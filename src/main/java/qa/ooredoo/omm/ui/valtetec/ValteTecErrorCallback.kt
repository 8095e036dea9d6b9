/*
 * Handles ErrorModel failures for ValteTecViewModel: it hides the progress bar first, then passes
 * the error to handleError.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ValteTecErrorCallback(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false,false)
        viewModel.handleError(throwable)
    }
}
