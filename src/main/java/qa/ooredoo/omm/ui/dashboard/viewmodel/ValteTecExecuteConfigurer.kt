/*
 * Installs a WelcomeViewModel request's callbacks: success goes to ValteTecListHandler, errors to
 * ValteTecErrorHandler and cancellation to CancellationCallback.NO_OP_21.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecExecuteConfigurer(
    private val viewModel: WelcomeViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = ValteTecListHandler(this.viewModel)
        p1.onError = ValteTecErrorHandler(this.viewModel)
        p1.onCancel = CancellationCallback.NO_OP_21
    }
}
