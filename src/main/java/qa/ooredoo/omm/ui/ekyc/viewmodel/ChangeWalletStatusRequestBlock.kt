/*
 * Sets up the callbacks for a use-case call: CommonResponseHandler2 handles success,
 * CityErrorHandler handles errors, and execution uses ExecutionMode.Default.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ChangeWalletStatusRequestBlock(private val viewModel: EkycFormViewModel) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CommonResponseHandler2(viewModel)
        callbacks.onError = CityErrorHandler(viewModel)
        callbacks.executionMode = ExecutionMode.Default
    }
}
