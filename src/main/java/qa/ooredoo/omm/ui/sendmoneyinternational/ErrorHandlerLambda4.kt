/*
 * Error callback for IrEnterAmountViewModel that hides the progress bar before passing the
 * ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandlerLambda4(private val viewModel: IrEnterAmountViewModel) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(errorModel: ErrorModel) {
        this.viewModel.showProgressBar(false, false)
        this.viewModel.handleError(errorModel)
    }
}
