/*
 * Error callback that hides the progress bar and passes the ErrorModel to the view model; any
 * other argument type throws ClassCastException.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class ValteTecErrorHandler3(private val viewModel: ValteTecViewModel) :
    Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it as ErrorModel)
        }
    }
}
