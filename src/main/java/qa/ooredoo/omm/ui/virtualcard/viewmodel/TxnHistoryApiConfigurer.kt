/*
 * Fills a UseCaseCallbacks for the transaction use-cases request: replies go to
 * TxnHistorySuccessCallback, errors to ResetLoadingErrorCallback and cancellation to
 * CancellationNoOp, all sharing one view model.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class TxnHistoryApiConfigurer(private val viewModel: VirtualCardViewModel) :
    ((UseCaseCallbacks) -> Unit) {

    override fun invoke(useCaseCallbacks: UseCaseCallbacks) = with(useCaseCallbacks) {
        // Handle successful response
        onSuccess=  TxnHistorySuccessCallback(viewModel)

        // Handle error
        onError=  ResetLoadingErrorCallback(viewModel)

        // Cancellation
        onCancel=  CancellationNoOp()
    }
}
