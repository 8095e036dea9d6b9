/*
 * Fills a use-case callback set so that successes go to CommonResponseSuccessHandler2 and errors
 * go to CommonResponseErrorHandler, both bound to one view model. It also sets execution mode
 * CancellationHandler.HANDLER_9.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CommonResponseRequestBlock(
    private val viewModel: InternationalPaymentsViewModel
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callback: UseCaseCallbacks) {

        callback.onSuccess = CommonResponseSuccessHandler2(viewModel)
        callback.onError = CommonResponseErrorHandler(viewModel)
        callback.executionMode = CancellationHandler.HANDLER_9
    }
}
