package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Success publishes the history, errors hide progress before handleError, and cancellation does
 * nothing.
 */
internal class TxnHistoryApiConfigurer(private val viewModel: VirtualCardViewModel) :
    ((UseCaseCallbacks<Any>) -> Unit) {

    override fun invoke(useCaseCallbacks: UseCaseCallbacks<Any>) = with(useCaseCallbacks) {
        // Handle successful response
        onSuccess=  TxnHistorySuccessCallback(viewModel)

        // Handle error
        onError=  ResetLoadingErrorCallback(viewModel)

        // Cancellation
        cancellation=  CancellationNoOp()
    }
}
