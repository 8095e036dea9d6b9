/*
 * Failure callback for ViewModel use cases that hides the progress bar and then passes the
 * ErrorModel to the ViewModel's handleError.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ValteTecErrorHandlerAction(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(o: ErrorModel) {
        val it = o as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
        return Unit
    }
}
