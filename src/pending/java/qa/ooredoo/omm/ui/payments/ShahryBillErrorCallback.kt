package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

/** Error callback: stops the progress indicator and passes the error to the view model. */
class ShahryBillErrorCallback(private val viewModel: ShahryBillPayViewModel) : (ErrorModel) -> Unit {

    override fun invoke(error: ErrorModel) {
        // The progress state is updated before handleError runs, with the mask flag left true.
        viewModel.showProgressBar(isProgressBtn = false, showMaskProgress = true)
        viewModel.handleError(error)
    }
}
