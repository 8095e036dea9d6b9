/*
 * Error callback for the pre-auth view model. It hides the progress bar with the second flag true,
 * then hands the error to handleError. A value that is not an ErrorModel throws first.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorHandlerD3(private val viewModel: SendMoneyInternationalPreAuthViewModel) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        val errorModel = p1 as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
        return Unit
    }
}
