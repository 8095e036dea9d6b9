/*
 * Wires a UseCaseCallbacks: success goes to CommonResponseObserver, error hides progress and goes
 * to handleError, and cancel is ignored.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LoginRequestConfigurator(private val loginViewModel: LoginViewModel) : (UseCaseCallbacks) -> Unit {

    override fun invoke(params: UseCaseCallbacks) {
        params.onSuccess = CommonResponseObserver(loginViewModel)
        params.onError = {
            loginViewModel.showProgressBar(false, true)
            loginViewModel.handleError(it)
        }
        params.onCancel = {}
    }
}
