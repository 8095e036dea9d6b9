/*
 * Hides the progress bar first, then passes the error model to the view model's handleError.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorCallbackIt(
    private val viewModel: ProfileViewModel
) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
