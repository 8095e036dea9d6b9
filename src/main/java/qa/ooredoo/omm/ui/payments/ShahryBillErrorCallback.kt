package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

/** Error callback: stops the progress indicator and passes the error to the view model. */
class ShahryBillErrorCallback(
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean = true
) : (Any?) -> Unit {

    /**
     * Hides the progress indicator chosen by isProgressBtn before passing the error on.
     */
    override fun invoke(it: Any?) {
        val error = it as ErrorModel
        // The progress state is updated before handleError runs, with the mask flag left true
        // unless the caller chose the progress indicator.
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(error)
    }
}
