/*
 * Fills a UseCaseCallbacks for purchase history: success goes to PurchasedOffersHistoryHandler,
 * errors go to RequestErrorHandler, and cancellation goes to the no-op handler3.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class PurchasedOffersBinder internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = PurchasedOffersHistoryHandler(viewModel)
        it.onError = RequestErrorHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler3
    }
}
