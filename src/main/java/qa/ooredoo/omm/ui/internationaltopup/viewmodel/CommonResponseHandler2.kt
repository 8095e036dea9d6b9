/*
 * Success callback that hides the progress bar and, only when the result is a CommonResponse,
 * publishes it to the view model's live data and also wraps it as a Success event.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

internal class CommonResponseHandler2(private val viewModel: InternationalTopUpViewModel) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is CommonResponse) {
            viewModel.commonResponseLiveData.value = it
            viewModel.scheduleLiveData.value.value = qa.ooredoo.omm.ui.sendmoneyinternational.Event(qa.ooredoo.omm.data.remote.Resource.Success(it))
        }
    }
}
