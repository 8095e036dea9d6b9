/*
 * Fills a UseCaseCallbacks for the mini-statement request: replies go to
 * MiniStatementSuccessCallback, errors to ClearLoadingErrorCallback and cancellation to
 * CancellationNoOp, all sharing one view model.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class MiniStatementApiConfigurer(private val viewModel: VirtualCardViewModel) :
    ((UseCaseCallbacks) -> Unit) {

    override fun invoke(useCaseCallbacks: UseCaseCallbacks) = with(useCaseCallbacks) {
        // Handle successful response
        onSuccess=  MiniStatementSuccessCallback(viewModel)

        // Handle error
        onError=  ClearLoadingErrorCallback(viewModel)

        // Cancellation
        onCancel=  CancellationNoOp()
    }
}
