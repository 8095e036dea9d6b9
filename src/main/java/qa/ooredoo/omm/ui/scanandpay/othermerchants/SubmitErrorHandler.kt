/*
 * Handles a failed submit request by hiding the progress bar and passing the error to handleError.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.data.model.ErrorModel

class SubmitErrorHandler(
    private val viewModel: OtherMerchantsViewModel,
    private val isProgressBtn: Boolean
) :
    Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.run {
            // Unlike RequestErrorHandler, the dismiss flag follows isProgressBtn instead of always
            // being false.
            showProgressBar(
                isToShow = false,
                isToDismiss = isProgressBtn
            )
            handleError(error)
        }
    }
}
