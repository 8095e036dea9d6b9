package qa.ooredoo.omm.ui.valtetec

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ValteTecErrorHandlerAction(private val viewModel: ValteTecViewModel) : Lambda<Any>(1), OneArgFunction {
    override fun invoke(o: Any): Any {
        // The cast throws for anything other than an ErrorModel. The progress bar is hidden before
        // the error is handled.
        val it = o as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
        return Unit
    }
}
