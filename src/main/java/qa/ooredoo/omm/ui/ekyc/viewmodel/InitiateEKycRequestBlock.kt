/*
 * Sets up the initiate-eKYC call: InitiateEKycSuccessCallback and InitiateEKycErrorCallback
 * receive the result, and the call runs with ExecutionMode.Unconfined.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class InitiateEKycRequestBlock(private val viewModel: EkycFormViewModel) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = InitiateEKycSuccessCallback(viewModel)
        callbacks.onError = InitiateEKycErrorCallback(viewModel)
        callbacks.executionMode = ExecutionMode.Unconfined
    }
}
