/*
 * Fills a use-case callback set with the shared cash-out handlers: success goes to
 * CommonResponseHandler, errors to ViewModelErrorHandler and cancellation to CancellationHandler.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CommonRequestBlock(
    private val viewModel: CashOutViewModel,
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callback: UseCaseCallbacks) {
        callback.apply {
            onSuccess = CommonResponseHandler(viewModel)
            onError = ViewModelErrorHandler(viewModel)
            onCancel = CancellationHandler()
        }
    }
}
