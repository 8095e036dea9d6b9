/*
 * Configures a use case's callbacks for the delivery-options request: success goes to
 * DeliveryOptionsResponseHandler, errors to ErrorCallback, and cancellation to a shared handler
 * instance.
 */
package qa.ooredoo.omm.ui.fxrate

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ExecuteConfigurator(
    private val viewModel: FxRateViewModel
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks): Unit {
        val addOnItem = p1
        addOnItem.onSuccess = DeliveryOptionsResponseHandler(viewModel)
        addOnItem.onError = ErrorCallback(viewModel)
        addOnItem.cancellationHandler = CancellationHandler.CANCELLATION_HANDLER_1
    }
}
