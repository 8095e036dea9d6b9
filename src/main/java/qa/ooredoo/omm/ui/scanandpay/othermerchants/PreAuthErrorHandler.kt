/*
 * Pre-auth error callback that hides the progress bar, then hands the argument, cast to
 * ErrorModel, to the view model.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.data.model.ErrorModel

class PreAuthErrorHandler(
    private val viewModel: OtherMerchantsPaymentViewModel
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        it as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(it)
    }
}
