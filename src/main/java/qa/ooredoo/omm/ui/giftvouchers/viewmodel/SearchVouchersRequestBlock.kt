package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Results go to GiftVouchersProductsResponseHandler and so land in giftVouchersProducts, under the
 * searchVouchers mode.
 */
class SearchVouchersRequestBlock(private val viewModel: GiftVouchersViewModel) :(UseCaseCallbacks) -> Unit{
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = GiftVouchersProductsResponseHandler(viewModel)
        p1.onError = GiftVouchersProductsErrorHandler(viewModel)
        p1.onCancel = CancellationIgnorer.cancelHandler0
    }

}
