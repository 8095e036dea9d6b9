/*
 * Calls showProgressBar(false, false), then passes every ErrorModel it receives to the view
 * model's handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelHandler4(private val viewModel: SendMoneyInternationalViewModel) :
    Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
