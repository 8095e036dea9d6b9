/*
 * Error callback for SendMoneyInternationalViewModel3. It hides the progress bar with both flags
 * false, then passes the error to handleError. A non-ErrorModel value throws before either step.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorHandlerF2(private val viewModel: SendMoneyInternationalViewModel3) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        val errorModel = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
        return Unit
    }
}
