package qa.ooredoo.omm.ui.sendmoneyinternational

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class SendMoneyInternationalErrorHandler(
    private val viewModel: SendMoneyInternationalViewModel
) : Lambda<Any>(1), OneArgFunction {
    /**
     * The cast throws ClassCastException unless the argument is an ErrorModel.
     */
    override fun invoke(arg: Any?): Any {
        val errorModel = arg as ErrorModel
        // The progress bar is switched off before the error is handled, so it does not stay on
        // after a failure.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
        return Unit
    }
}
