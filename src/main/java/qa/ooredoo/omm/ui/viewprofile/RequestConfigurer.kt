/*
 * Sets the callbacks for a profile request: a success goes to ProfileResponseHandler, errors go to
 * ShowErrorCallback, and a cancel goes to the shared CancellationHandler.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RequestConfigurer(
    private val viewModel: ProfileViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ProfileResponseHandler(viewModel)
        callbacks.onError = ShowErrorCallback(viewModel)
        callbacks.onCancel = CancellationHandler
    }
}
