/*
 * Error callback for SendMoneyViewModel: casts its argument to ErrorModel, hides the progress bar,
 * then passes the error to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandlerLambdaL(
    private val viewModel: SendMoneyViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        val errorModel = arg as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
        return Unit
    }
}
