/*
 * Error handler for an update call: hides the progress indicator selected by isProgressButton,
 * then forwards the error.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.data.model.ErrorModel

class UpdateBeneficiaryErrorCallback(
    private val viewModel: LocalTransferViewModel,
    private val isProgressButton: Boolean
) : (ErrorModel) -> Unit {

    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, isProgressButton)
        viewModel.handleError(throwable)
    }
}
