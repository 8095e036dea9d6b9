/*
 * Wires the review request's callbacks, all bound to one view model: ReviewResponseSuccessHandler
 * on success, ReviewResponseErrorHandler on error. It also sets execution mode
 * CancellationHandler.HANDLER_10.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ReviewResponseRequestBlock(
    private val viewModel: InternationalPaymentsViewModel
) : Function1<UseCaseCallbacks,Unit>{

    override fun invoke(callback: UseCaseCallbacks){

        callback.onSuccess = ReviewResponseSuccessHandler(viewModel)
        callback.onError = ReviewResponseErrorHandler(viewModel)
        callback.executionMode = CancellationHandler.HANDLER_10
    }
}
