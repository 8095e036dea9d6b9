/*
 * Wires a UseCaseCallbacks argument so that success and error go to handlers bound to the captured
 * view model, with DefaultErrorHandler.silentHandler on completion.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class DistrictRequestConfigurer(private val viewModel: SendMoneyInternationalViewModel2) :
    Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = BankListResponseCallback(viewModel)
            onError = ErrorHandlerLambda6(viewModel)
            onComplete = DefaultErrorHandler.silentHandler
        }
    }
}
