/*
 * Handles a failed request by hiding the progress bar without dismissing, then passing the error
 * to the view model's handleError.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.data.model.ErrorModel

class RequestErrorHandler(private val viewModel: OtherMerchantsViewModel) :
    Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.run {
            // The progress bar is hidden before handleError runs, so it does not stay visible
            // behind any error display.
            showProgressBar(false, false)
            handleError(error)
        }
    }
}
