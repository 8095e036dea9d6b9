/*
 * Success callback: hides the progress bar first, then posts the response to reviewLiveData only
 * if it is a CommonResponse. Other response types are ignored.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseSuccessHandler2(private val viewModel: InternationalPaymentsViewModel) :
    Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        if (response is CommonResponse) {
            viewModel.reviewLiveData.setValue(response)
        }
    }
}
