/*
 * Fills a UseCaseCallbacks for the card-details request that getPayeeInfo sends: replies go to
 * EnableCardResponseHandler3 with the card nickname, errors to SimpleErrorHandler and cancellation
 * to CancellationNoOp.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class IssueNewVcApiConfigurer(private val viewModel: VirtualCardViewModel, val nickName: String) :
    ((UseCaseCallbacks) -> Unit) {

    override fun invoke(useCaseCallbacks: UseCaseCallbacks) = with(useCaseCallbacks) {
        // Handle successful response
        onSuccess=  EnableCardResponseHandler3(viewModel, nickName)

        // Handle error
        onError=  SimpleErrorHandler(viewModel)

        // Cancellation
        onCancel=  CancellationNoOp()
    }
}
