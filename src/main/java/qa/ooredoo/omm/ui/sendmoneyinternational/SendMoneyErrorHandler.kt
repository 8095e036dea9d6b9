/*
 * Hides the progress bar with its second flag true, then passes the error to handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class SendMoneyErrorHandler(val viewModel: SendMoneyInternationalViewModel7) :
    Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(it)
    }
}
