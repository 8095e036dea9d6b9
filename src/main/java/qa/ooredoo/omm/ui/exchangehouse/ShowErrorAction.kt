/*
 * Error callback that hides the progress bar before passing the ErrorModel to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorAction(private val viewModel: ExchangeHouseViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        val it = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
        return Unit
    }
}
