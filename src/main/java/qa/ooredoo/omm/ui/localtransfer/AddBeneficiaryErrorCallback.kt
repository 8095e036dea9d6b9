/*
 * Error handler for an add-beneficiary call: hides the button progress indicator, then passes the
 * error to the view model.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.data.model.ErrorModel

class AddBeneficiaryErrorCallback(private val viewModel: LocalTransferViewModel) :
    (ErrorModel) -> Unit {

    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(throwable)
    }
}
