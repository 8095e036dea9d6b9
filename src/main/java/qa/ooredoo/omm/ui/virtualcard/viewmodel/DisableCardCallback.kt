package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets up the disable-card request: the stopped card comes back as an EnableVirtualCardResponse and
 * is published like an enable result (a 10218 answer names the card); errors go to the view model.
 */
class DisableCardCallback(private val viewModel: VirtualCardViewModel, private val nickName: String) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = EnableVirtualCardCallback(viewModel, nickName)
        callbacks.onError = GenericErrorHandler(viewModel)
    }
}
