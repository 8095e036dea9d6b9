/*
 * Sets up one lookup call. The lookup name is passed through to LookupSuccessCallback so it knows
 * which slot to fill, and the call uses ExecutionMode.Main.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LookupRequestBlock(
    private val lookupName: String,
    private val viewModel: EkycFormViewModel
) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = LookupSuccessCallback(lookupName, viewModel)
        callbacks.onError = LookupErrorCallback(viewModel)
        callbacks.executionMode = ExecutionMode.Main
    }
}
