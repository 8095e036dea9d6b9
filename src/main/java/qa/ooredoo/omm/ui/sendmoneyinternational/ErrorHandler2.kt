/*
 * Hides the progress bar and passes a failed request's ErrorModel to the remittance-purpose view
 * model's handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler2(private val viewModel: RemittancePurposeViewModel) : (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(throwable)
    }
}
