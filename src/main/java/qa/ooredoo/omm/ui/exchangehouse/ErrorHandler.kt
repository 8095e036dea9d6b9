/*
 * Error callback for a view-model request: it casts the argument to ErrorModel, hides the progress
 * bar, then hands the error to handleError.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(private val viewModel: ExchangeHouseViewModel) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(error: Any) {
        val throwable = error as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
