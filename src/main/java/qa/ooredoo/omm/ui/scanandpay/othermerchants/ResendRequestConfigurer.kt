/*
 * Wires the callbacks for a request whose success is routed by isResend. Errors go to
 * RequestErrorHandler, which never dismisses.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ResendRequestConfigurer(
    private val viewModel: OtherMerchantsViewModel,
    private val isResend: Boolean
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        // The same isResend flag picks which state receives the response.
        callbacks.onSuccess = ResendResponseHandler(viewModel, isResend)
        callbacks.onError = RequestErrorHandler(viewModel)
        callbacks.cancellation = CancellationHandler.FOURTH_VARIANT
    }
}
