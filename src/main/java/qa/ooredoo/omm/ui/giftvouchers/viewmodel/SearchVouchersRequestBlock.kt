package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Results go to PopularVouchersResponseHandler and so land in searchResults, under the
 * searchVouchers mode.
 */
class SearchVouchersRequestBlock(private val viewModel: GiftVouchersViewModel) :(UseCaseCallbacks) -> Unit{
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = PopularVouchersResponseHandler(viewModel)
        p1.onError = GiftVouchersProductsErrorHandler(viewModel)
        p1.onCancel = CancellationIgnorer.cancelHandler0
    }

}
