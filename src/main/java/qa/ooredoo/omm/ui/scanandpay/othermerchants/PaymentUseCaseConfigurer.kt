/*
 * Fills a request's callbacks: balance replies go to BalanceResponseHandler2, errors to
 * ErrorResponseHandler, and cancellation does nothing.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class PaymentUseCaseConfigurer(private val viewModel: OtherMerchantsPaymentViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = BalanceResponseHandler2(viewModel)
        it.onError = ErrorResponseHandler(viewModel)
        it.onCancel = {}
    }
}
