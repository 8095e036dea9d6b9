package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import ke.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Pairs handlers that both call showProgressBar(false, false). A non-"0" success response shows no
 * error.
 */
internal class RecentPaymentProductsExecuteBlock(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), OneArgFunction<UseCaseCallbacks<Any>, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks<Any>): Unit {
        callbacks.onSuccess = RecentPaymentProductsSuccessHandler(viewModel)
        callbacks.onError = RecentPaymentProductsErrorHandler(viewModel)
        callbacks.executionMode = CancellationHandler.HANDLER_5
    }
}
