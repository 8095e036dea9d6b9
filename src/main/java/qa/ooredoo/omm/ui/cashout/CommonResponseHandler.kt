/*
 * Success callback that always hides the progress bar, then publishes the result on errorLiveData4
 * only when it is a CommonResponse.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler(
    private val viewModel: CashOutViewModel
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse)
            viewModel.errorLiveData4.value = it
    }
}
