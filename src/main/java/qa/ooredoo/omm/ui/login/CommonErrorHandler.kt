/*
 * Error callback for LoginSettingsViewModel requests: it calls showProgressBar(false, false), then
 * passes the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

class CommonErrorHandler(private val viewModel: LoginSettingsViewModel) :
    Function1<ErrorModel, Unit> {
    override fun invoke(throwable: ErrorModel) {
        val viewModel = viewModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
