/*
 * Login error callback: calls showProgressBar(false, true), then hands the ErrorModel to
 * handleError on LoginViewModel4.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

class LoginErrorHandler4(
    private val viewModel: LoginViewModel4
) : Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
