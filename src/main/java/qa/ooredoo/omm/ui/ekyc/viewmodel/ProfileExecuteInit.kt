/*
 * Wires the profile request's callbacks: ProfileResponseHandler for success, ThrowableHandler for
 * errors, and CancellationHandler.onProfileDisposed for disposal.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ProfileExecuteInit(private val viewModel: EkycFormViewModel) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ProfileResponseHandler(viewModel)
        callbacks.onError = ThrowableHandler(viewModel)
        callbacks.onDisposed = CancellationHandler.onProfileDisposed
    }
}
