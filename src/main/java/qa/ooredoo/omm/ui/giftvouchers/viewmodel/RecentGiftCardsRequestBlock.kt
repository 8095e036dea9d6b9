/*
 * Fills a UseCaseCallbacks so a success reaches RecentGiftCardsResponseHandler and an error
 * reaches RecentGiftCardsErrorHandler, and loadHomeVouchers passes it with its popular-vouchers
 * request.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecentGiftCardsRequestBlock(private val viewModel: GiftVouchersViewModel) :(UseCaseCallbacks) -> Unit{
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = RecentGiftCardsResponseHandler(viewModel)
        p1.onError = RecentGiftCardsErrorHandler(viewModel)
        p1.onCancel = CancellationIgnorer.cancelHandler0
    }

}
