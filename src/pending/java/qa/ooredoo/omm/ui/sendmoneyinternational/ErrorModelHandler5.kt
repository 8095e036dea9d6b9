package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelHandler5(
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(v: Any): Any {
        // The cast throws for any value that is not an ErrorModel.
        val error = v as ErrorModel
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        return Unit
    }
}
