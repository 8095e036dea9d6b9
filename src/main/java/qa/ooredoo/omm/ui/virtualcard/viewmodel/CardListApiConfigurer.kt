/*
 * Fills a UseCaseCallbacks with the handlers for the card-list request: replies go to
 * MinMaxAmountsResponseHandler, errors to DismissLoadingErrorCallback and cancellation to
 * CancellationNoOp, all built over the same view model.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class CardListApiConfigurer(private val viewModel: VirtualCardViewModel) :
    ((UseCaseCallbacks) -> Unit) {

    override fun invoke(useCaseCallbacks: UseCaseCallbacks) = with(useCaseCallbacks) {
        // Handle successful response
        onSuccess=  MinMaxAmountsResponseHandler(viewModel)

        // Handle error
        onError=  DismissLoadingErrorCallback(viewModel)

        // Cancellation
        onCancel=  CancellationNoOp()
    }
}
