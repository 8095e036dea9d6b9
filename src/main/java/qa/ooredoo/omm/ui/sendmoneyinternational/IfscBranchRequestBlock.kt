/*
 * Fills in a request's callbacks for an IFSC branch lookup, which fetchBranchByIfsc passes to
 * executeRequest. A success goes to RemittanceResponseHandler, an error to RecipientErrorHandler,
 * and an exception to the IFSC_BRANCH default handler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class IfscBranchRequestBlock(private val viewModel: SendMoneyInternationalViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = RemittanceResponseHandler(viewModel)
        useCaseCallbacks.onError = RecipientErrorHandler(viewModel)
        useCaseCallbacks.onException = DefaultErrorHandler.IFSC_BRANCH
    }
}
