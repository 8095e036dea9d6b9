/*
 * Error callback that hides the progress bar, then passes the error to handleError.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorAction(private val viewModel: EkycFormViewModel) : Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
