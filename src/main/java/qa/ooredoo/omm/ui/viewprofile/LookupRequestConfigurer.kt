/*
 * Sets the callbacks for one lookup request: a success goes to a LookupResponseHandler carrying
 * this lookup name, errors go to ShowErrorCallbackIt, and a cancel goes to the shared
 * CancellationHandler.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LookupRequestConfigurer(
    private val lookupName: String,
    private val viewModel: ProfileViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = LookupResponseHandler(lookupName, viewModel)
        callbacks.onError = ShowErrorCallbackIt(viewModel)
        callbacks.onCancel = CancellationHandler
    }
}
