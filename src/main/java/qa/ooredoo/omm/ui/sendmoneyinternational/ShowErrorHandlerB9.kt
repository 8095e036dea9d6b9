/*
 * Error callback for SendMoneyInternationalViewModel. It hides the progress bar with both flags
 * false, then passes the error to handleError. A non-ErrorModel value throws before either step.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorHandlerB9(private val viewModel: SendMoneyInternationalViewModel) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val errorModel = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
        return Unit
    }
}
