/*
 * Wires the callbacks for the common request: success goes to CommonResponseHandler, errors go to
 * ErrorHandlerShowProgress (both bound to the same view model), and cancel goes to the shared
 * VARIANT_9 handler.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Builder extension for common requests.
 */
class CommonRequestBuilder(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = CommonResponseHandler(viewModel)
        p1.onError = ErrorHandlerShowProgress(viewModel)
        p1.onCancel = CancellationHandler.VARIANT_9
    }
}
