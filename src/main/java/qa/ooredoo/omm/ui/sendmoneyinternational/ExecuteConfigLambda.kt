/*
 * Fills in a UseCaseCallbacks object for a config request: success and error go to handlers bound
 * to the given view model, and the default handler is one shared instance.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigLambda(
    private val viewModel: SendMoneyInternationalViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = ConfigSuccessLambda(viewModel)
        callbacks.onError = ConfigErrorLambda(viewModel)
        callbacks.defaultHandler = DefaultHandlerLambda.INSTANCE
    }
}
