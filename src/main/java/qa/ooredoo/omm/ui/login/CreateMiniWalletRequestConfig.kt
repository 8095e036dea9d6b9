/*
 * Fills a UseCaseCallbacks for the mini wallet creation request with success and error handlers
 * bound to one LoginViewModel3, and a cancel callback that does nothing.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CreateMiniWalletRequestConfig(private val viewModel: LoginViewModel3) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(it: UseCaseCallbacks) {
        val viewModel = viewModel
        it.onSuccess = MiniWalletSuccessHandler(viewModel)
        it.onError = MiniWalletErrorHandler(viewModel)
        it.onCancel = { }
    }
}
