/*
 * Hides the progress bar and forwards an ErrorModel to ExchangeHouseViewModel.handleError; null
 * input does nothing, and a non-null input of another type makes the cast throw
 * ClassCastException.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorResponseHandler(
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(error: Any): Unit {
        error as ErrorModel?
        error?.let {
            viewModel.apply {
                viewModel.showProgressBar(false, false)
                viewModel.handleError(it)
            }
        }
        return Unit
    }
}
