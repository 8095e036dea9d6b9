/*
 * Handles a successful response by hiding the progress bar and publishing the response to one of
 * two view-model states.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ResendResponseHandler(
    private val viewModel: OtherMerchantsViewModel,
    private val isResend: Boolean
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        viewModel.apply {
            // The progress bar is hidden whatever type the value has.
            showProgressBar(false, isToDismiss = false)
            // A value that is not a CommonResponse is dropped with no state update.
            if (it is CommonResponse) {
                if (isResend) {
                    // isResend true publishes to limitState; false publishes to balanceState.
                    viewModel.limitState.value = it
                } else {
                    viewModel.balanceState.value = it
                }
            }
        }
    }
}
