package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hands the error to the view model's handleError without hiding the progress bar, unlike the
 * other error callbacks in this package.
 */
internal class ErrorCallback(private val viewModel: VirtualCardViewModel) :
    (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {

        viewModel.handleError(error)

    }
}
