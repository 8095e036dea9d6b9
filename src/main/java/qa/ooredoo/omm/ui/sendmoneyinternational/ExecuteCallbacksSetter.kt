/*
 * Attaches this view model's handlers to a UseCaseCallbacks argument:
 * RemittanceTransactionResponseHandler2 on success, ModelErrorHandler on error, and
 * DefaultErrorHandler as errorHandler; any other argument type throws ClassCastException.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbacksSetter(
    private val viewModel: SendMoneyInternationalViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        (p1 as UseCaseCallbacks).onSuccess = RemittanceTransactionResponseHandler2(viewModel)
        p1.onError = ModelErrorHandler(viewModel)
        p1.errorHandler = DefaultErrorHandler
        return Unit
    }
}
