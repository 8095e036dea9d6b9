package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Success goes to GiftVouchersProductsResponseHandler, which fills giftVouchersProducts, under the
 * giftVouchersProducts mode.
 */
class GiftVouchersProductsRequestBlock(private val viewModel: GiftVouchersViewModel) :(UseCaseCallbacks) -> Unit{
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = GiftVouchersProductsResponseHandler(viewModel)
        p1.onError = PopularVouchersErrorHandler(viewModel)
        p1.onCancel = CancellationIgnorer.cancelHandler0
    }

}
