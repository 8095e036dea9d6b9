/*
 * Error callback that hides the progress bar and then hands the ErrorModel to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

internal class SubmitErrorHandler(private val viewModel: EkycFormViewModel) :
    (ErrorModel) -> Unit {
    override fun invoke(data: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(data)
    }
}
