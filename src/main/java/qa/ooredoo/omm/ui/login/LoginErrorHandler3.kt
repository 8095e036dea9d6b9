/*
 * Error callback for LoginViewModel requests: it calls showProgressBar(false, true), then hands
 * the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

class LoginErrorHandler3(private val viewModel: LoginViewModel) : Function1<ErrorModel, Unit> {
    override fun invoke(throwable: ErrorModel) {
        val viewModel = viewModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(throwable)
    }
}
