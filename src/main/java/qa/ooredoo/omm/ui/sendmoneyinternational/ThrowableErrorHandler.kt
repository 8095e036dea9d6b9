/*
 * Passes a request failure to SendMoneyViewModel2's handleError once the progress bar has been
 * hidden.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ThrowableErrorHandler(private val viewModel: SendMoneyViewModel2) :
    Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(errorModel: ErrorModel): Unit {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }
}
