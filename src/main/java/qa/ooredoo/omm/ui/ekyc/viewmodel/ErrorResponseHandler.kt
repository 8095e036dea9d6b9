/*
 * Hides the progress bar and hands the ErrorModel to the view model's handleError.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorResponseHandler(private val viewModel: EkycFormViewModel) : Function1<Any, Unit> {

    override fun invoke(errorModel: Any) {
        errorModel as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
    }

}
