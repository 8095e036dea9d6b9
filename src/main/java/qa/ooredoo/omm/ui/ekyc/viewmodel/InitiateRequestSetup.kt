/*
 * Sets a use case's callbacks to ChangeWalletStatusSuccessCallback on success,
 * ViewModelErrorCallback on error, and the shared Variant0 on cancellation.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class InitiateRequestSetup(private val viewModel: EkycFormViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(data: UseCaseCallbacks) {
        data.onSuccess = ChangeWalletStatusSuccessCallback(viewModel)
        data.onError = ViewModelErrorCallback(viewModel)
        data.cancellation = CancellationHandler.Variant0
    }
}
