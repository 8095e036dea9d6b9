/*
 * Fills a UseCaseCallbacks: onSuccess becomes RemittancePurposeCallback and onError becomes
 * ErrorHandler, both on the same view model, and cancel gets CANCEL_HANDLER_15; null is skipped.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbackConfigurer(
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(callback: Any): Unit {
        callback as UseCaseCallbacks?
        callback?.let {
            it.onSuccess = RemittancePurposeCallback(viewModel)
            it.onError = ErrorHandler(viewModel)
            it.cancel = CancellationHandler.CANCEL_HANDLER_15
        }
        return Unit
    }
}
