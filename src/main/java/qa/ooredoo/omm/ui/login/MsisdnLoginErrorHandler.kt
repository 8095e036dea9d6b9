/*
 * Hides the progress bar on a failed MSISDN login, then passes the error to the view model.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

class MsisdnLoginErrorHandler(private val viewModel: LoginViewModel2) : Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(it)
    }
}
