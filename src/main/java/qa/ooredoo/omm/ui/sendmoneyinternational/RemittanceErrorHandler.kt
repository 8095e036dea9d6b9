/*
 * Hides the progress bar and hands the failure to handleError; the argument must be an ErrorModel
 * or the cast throws.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class RemittanceErrorHandler(private val viewModel: SendMoneyInternationalViewModel) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        val error = throwable as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
