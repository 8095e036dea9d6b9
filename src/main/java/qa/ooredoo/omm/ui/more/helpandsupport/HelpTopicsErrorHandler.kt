/*
 * Error callback set by HelpTopicsRequestBuilder: it hides the progress bar, then hands the error
 * to handleError.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.data.model.ErrorModel

class HelpTopicsErrorHandler(
    private val viewModel: HelpAndSupportViewModel,
) : (ErrorModel) -> Unit {

    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
