/*
 * Hides the progress indicator, then passes the error model to the view model's handleError.
 */
package qa.ooredoo.omm.ui.more.viewqrcode

import qa.ooredoo.omm.data.model.ErrorModel

class QrErrorHandler(private val viewModel: ViewQrCodeViewModel) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
