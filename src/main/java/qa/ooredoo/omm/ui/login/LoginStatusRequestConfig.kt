/*
 * Fills a UseCaseCallbacks for a LoginViewModel4 request: success goes to EkycSettingCallback,
 * errors go to LoginStatusErrorHandler, and cancel does nothing.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LoginStatusRequestConfig(private val viewModel: LoginViewModel4) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(it: UseCaseCallbacks) {
        val viewModel = viewModel
        it.onSuccess = EkycSettingCallback(viewModel)
        it.onError = LoginStatusErrorHandler(viewModel)
        it.onCancel = { }
    }
}
