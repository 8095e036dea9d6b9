/*
 * Sets a use case's callbacks so pre-auth success and error both reach the given payment view
 * model, while cancellation uses a shared handler.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbacksAction(
    private val viewModel: OtherMerchantsPaymentViewModel
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = PreAuthSuccessHandler(viewModel)
        it.onError = PreAuthErrorHandler(viewModel)
        it.onCancel = CancellationHandler.FIRST_VARIANT
    }
}
