/*
 * Handles an exchange-house error model by hiding the progress bar and passing the error to the
 * view model's error handler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelHandler5(
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(v: Any): Unit {
        val error = v as ErrorModel
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        return Unit
    }
}
