/*
 * Fills a UseCaseCallbacks instance for ExchangeHouseViewModel2, setting
 * BeneficiaryValidateCallback for success, BeneficiaryErrorHandler for errors and CANCEL_HANDLER_0
 * for cancellation, overwriting earlier values.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.exchangehouse.CancellationHandler.Companion.CANCEL_HANDLER_0

internal class ExecuteCallback(
    private val viewModel: ExchangeHouseViewModel2
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = BeneficiaryValidateCallback(viewModel)
        callbacks.onError = BeneficiaryErrorHandler(viewModel)
        callbacks.cancellation = CANCEL_HANDLER_0
    }
}
