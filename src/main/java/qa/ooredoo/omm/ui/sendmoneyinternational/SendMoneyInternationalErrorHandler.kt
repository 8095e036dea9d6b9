/*
 * Error callback for SendMoneyInternationalViewModel: casts its argument to ErrorModel, hides the
 * progress bar, then hands the error to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class SendMoneyInternationalErrorHandler(
    private val viewModel: SendMoneyInternationalViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        val errorModel = arg as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
        return Unit
    }
}
