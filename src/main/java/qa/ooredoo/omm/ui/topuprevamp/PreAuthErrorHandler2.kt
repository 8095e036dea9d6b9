/*
 * Hides the progress bar for the given button mode, then passes the error to the view model's
 * handler.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.data.model.ErrorModel

class PreAuthErrorHandler2(private val viewModel: TopUpRevampViewModel,private val isProgressBtn: Boolean) :
    (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false,isProgressBtn)
        viewModel.handleError(error)
    }
}
