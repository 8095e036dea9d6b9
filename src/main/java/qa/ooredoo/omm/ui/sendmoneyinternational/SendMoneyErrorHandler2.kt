/*
 * Error handler wired in by ExecuteFragmentBlock: hides SendMoneyInternationalViewModel3's
 * progress bar and forwards the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class SendMoneyErrorHandler2(
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any argument other than an ErrorModel makes this cast throw.
        val error = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
