/*
 * Puts handlers on a use-case callback holder, cast from Any to UseCaseCallbacks: branch-list
 * results and errors go to one view model, and cancel uses a fixed handler.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExchangeHouseSetupAction(
    private val viewModel: ExchangeHouseViewModel
): Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        val callbacks = scope as UseCaseCallbacks
        callbacks.apply {
            onSuccess = BankBranchesResponseHandler(viewModel)
            onError = ErrorResponseHandler(viewModel)
            onCancel = CancellationHandler.CANCEL_HANDLER_7
        }
    }
}
