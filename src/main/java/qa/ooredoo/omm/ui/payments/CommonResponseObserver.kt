/*
 * Callback that hides the progress indicator for a finished call, then publishes the result to
 * statusStateLiveData only when it is a CommonResponse.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseObserver(private val viewModel: PaymentViewModel2, private val isProgressBtn: Boolean) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isProgressBtn)
        if (it is CommonResponse) {
            viewModel.statusStateLiveData.value = it
        }
    }
}
