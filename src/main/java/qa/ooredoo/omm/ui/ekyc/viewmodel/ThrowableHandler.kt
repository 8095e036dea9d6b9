/*
 * Error callback for the profile request: hides the progress bar, then forwards the error model to
 * handleError.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ThrowableHandler(private val viewModel: EkycFormViewModel) : Function1<ErrorModel, Unit> {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
