package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callbacks of the request the submitted form goes out as: the reply goes to [CommonResponseCallback] (the
 * outcome the confirmation shows; an inactive or suspended wallet's status is changed first), an error to the
 * view model's handler. Cancellation is a no-op.
 */
internal open class WalletRequestCallbacks(private val viewModel: EkycFormViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CommonResponseCallback(viewModel)
        callbacks.onError = InitiateEKycErrorCallback(viewModel)
        callbacks.onCancel = CancellationHandler.Variant0
    }
}

/** The create-full-wallet request's callbacks. */
internal class ConfirmClickAction(viewModel: EkycFormViewModel) : WalletRequestCallbacks(viewModel)
