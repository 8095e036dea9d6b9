package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets up the renew request: code "0" publishes the renewed card (with its new expiry) as the card
 * result; any other code is shown as an API error.
 */
class RenewCardCallback(private val viewModel: VirtualCardViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { result ->
            viewModel.showProgressBar(false, false)
            if (result is EnableVirtualCardResponse) {
                if (result.status.code == "0") {
                    viewModel.enableVirtualCardResult.value.value = result
                } else {
                    viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
                }
            }
        }
        callbacks.onError = GenericErrorHandler(viewModel)
    }
}
