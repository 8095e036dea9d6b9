package qa.ooredoo.omm.ui.ekyc.viewmodel

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callbacks of the request the submitted form goes out as: the progress bar is hidden for any
 * result; the response is published to [result], an error goes to the view model's handler.
 * Cancellation is a no-op.
 */
internal open class WalletRequestCallbacks(
    private val viewModel: EkycFormViewModel,
    private val result: MutableLiveData<Any>
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { response ->
            viewModel.showProgressBar(false, false)
            result.value = response
        }
        callbacks.onError = InitiateEKycErrorCallback(viewModel)
        callbacks.onCancel = CancellationHandler.Variant0
    }
}

/** The create-full-wallet request's callbacks: its response goes to createWalletResult. */
internal class ConfirmClickAction(viewModel: EkycFormViewModel) :
    WalletRequestCallbacks(viewModel, viewModel.createWalletResult)
