/*
 * Error callback for SendMoneyInternationalViewModel6: hides the progress bar, then forwards the
 * ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class LoadErrorHandler(
    private val viewModel: SendMoneyInternationalViewModel6
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The argument must be an ErrorModel or the cast throws.
        val error = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
