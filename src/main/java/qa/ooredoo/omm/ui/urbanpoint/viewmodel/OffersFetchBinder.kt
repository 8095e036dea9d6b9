/*
 * Fills a UseCaseCallbacks: success goes to BuyOffersByIdHandler, errors go to
 * FailureHidingProgressHandler, and cancellation goes to the shared no-op handler2.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class OffersFetchBinder internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = BuyOffersByIdHandler(viewModel)
        it.onError = FailureHidingProgressHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler2
    }
}
