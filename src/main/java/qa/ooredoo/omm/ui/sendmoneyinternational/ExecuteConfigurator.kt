package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// Lambda for setting the success, error and cancel handlers of a use case call

class ExecuteConfigurator(
    private val viewModel: SendMoneyInternationalViewModel5
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any)
    {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = DeliveryOptionListResponseHandler(viewModel)
            onError = RequestErrorHandler(viewModel)
            onCancel = CancellationHandler.HANDLER_ZERO
        }
    }
}
