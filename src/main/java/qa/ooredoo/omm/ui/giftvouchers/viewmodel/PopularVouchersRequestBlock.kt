/*
 * Fills a UseCaseCallbacks so a success reaches CountriesResponseHandler and an error reaches
 * ShowErrorOnlyHandler, with cancellation going to CancellationIgnorer.cancelHandler0.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class PopularVouchersRequestBlock(private val viewModel: GiftVouchersViewModel) :(UseCaseCallbacks) -> Unit{
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = CountriesResponseHandler(viewModel)
        p1.onError = ShowErrorOnlyHandler(viewModel)
        p1.onCancel = CancellationIgnorer.cancelHandler0
    }

}
