package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets up the delete (terminate) request for the card named [nickName]: its answer is published
 * like an enable result, and an error clears the loader the way the terminate flow does.
 */
class TerminateCardCallback(
    private val nickName: String,
    private val viewModel: VirtualCardViewModel,
    private val terminateFlag: Boolean
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = EnableVirtualCardCallback(viewModel, nickName)
        callbacks.onError = TerminateErrorHandler(viewModel, terminateFlag)
    }
}
