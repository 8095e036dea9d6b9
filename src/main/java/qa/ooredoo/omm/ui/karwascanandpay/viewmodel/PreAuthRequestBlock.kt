/*
 * Sets the callbacks of a pre-authorization request for KarwaQRViewModel. A
 * TransactionPreAuthNAuthResponse is posted to preAuthLiveData, and errors go to handleError.
 */
package qa.ooredoo.omm.ui.karwascanandpay.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// Callbacks of the pre-authorization request
class PreAuthRequestBlock(private val viewModel: KarwaQRViewModel): (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks){
            // The progress bar is hidden before the type check, so it disappears even when an
            // unexpected response arrives.
            onSuccess = {
                viewModel.showProgressBar(false, true)
                if (it is TransactionPreAuthNAuthResponse) {
                    viewModel.preAuthLiveData.setValue(it)
                }
            }
            onError = {
                viewModel.showProgressBar(false, true)
                viewModel.handleError(it)
            }
            onCancel = CancellationHandler.cancelHandlerFour
        }
    }
}
