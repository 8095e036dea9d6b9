/*
 * Fills a UseCaseCallbacks for voucher details and passes isBuyOffer on to
 * VoucherDetailsResponseHandler, so one request can fill either the purchase fields or the terms
 * text. Errors and cancellation use fixed handlers.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class VoucherDetailsBinder internal constructor(
    private val viewModel: UrbanPointViewModel,
    private val isBuyOffer: Boolean
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = VoucherDetailsResponseHandler(viewModel, isBuyOffer)
        it.onError = ErrorShowingProgressHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler5
    }
}
