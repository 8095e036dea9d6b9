/*
 * Error handler for the generic call: hides the non-button progress indicator, then forwards the
 * error.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.data.model.ErrorModel

class CommonResponseErrorCallback(private val viewModel: LocalTransferViewModel) :
    (ErrorModel) -> Unit {

    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
