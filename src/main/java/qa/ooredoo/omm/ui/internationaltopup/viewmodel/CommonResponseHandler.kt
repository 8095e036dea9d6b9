/*
 * Handles success for the common request. It clears progress first. Then, only for a
 * CommonResponse, it publishes the response to commonLiveData and also, wrapped as a one-shot
 * Success event, to otpCommonLiveData.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Success handler for common requests
 */
class CommonResponseHandler(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, true)
        // Any other result type stops after the progress call, so neither live data is updated.
        if (p1 is CommonResponse) {
            viewModel.commonLiveData.setValue(p1)
            viewModel.otpCommonLiveData.value.value = qa.ooredoo.omm.ui.sendmoneyinternational.Event(qa.ooredoo.omm.data.remote.Resource.Success(p1))
        }
    }
}
