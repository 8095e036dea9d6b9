/*
 * Success callback for the review request: hides the progress bar, then posts a CommonResponse to
 * reviewLiveData. Responses of any other type are ignored.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ReviewResponseSuccessHandler(private val viewModel: InternationalPaymentsViewModel) :
    Function1<Any, Unit> {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)

        if (response is CommonResponse) {
            viewModel.reviewLiveData.setValue(response)
        }

    }
}
