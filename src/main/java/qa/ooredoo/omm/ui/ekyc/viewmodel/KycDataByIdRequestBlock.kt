/*
 * Sets up the KYC-data-by-ID call with KycDataByIdSuccessCallback and KycDataByIdErrorCallback,
 * and runs it with ExecutionMode.IO.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class KycDataByIdRequestBlock(private val viewModel: EkycFormViewModel) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = KycDataByIdSuccessCallback(viewModel)
        callbacks.onError = KycDataByIdErrorCallback(viewModel)
        callbacks.executionMode = ExecutionMode.IO
    }
}
