/*
 * Error callback for SendMoneyInternationalViewModel7: hides the progress bar and forwards the
 * ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorReportHandler(
    private val viewModel: SendMoneyInternationalViewModel7
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any other argument type makes this cast throw.
        val error = p1 as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
