/*
 * Pre-auth success callback that always hides the progress bar, then publishes to loadingState
 * only a TransactionPreAuthNAuthResponse; any other value is dropped.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthSuccessHandler(
    private val viewModel: OtherMerchantsPaymentViewModel
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, true)
        if (it is TransactionPreAuthNAuthResponse) {
            viewModel.loadingState.value = it
        }
    }
}
