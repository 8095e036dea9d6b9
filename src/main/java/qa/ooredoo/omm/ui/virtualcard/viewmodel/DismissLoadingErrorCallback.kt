/*
 * Hides the progress bar, then hands the error to the view model's handleError, so no spinner is
 * left showing; CardListApiConfigurer installs it.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

internal class DismissLoadingErrorCallback(private val viewModel: VirtualCardViewModel) :
    (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
