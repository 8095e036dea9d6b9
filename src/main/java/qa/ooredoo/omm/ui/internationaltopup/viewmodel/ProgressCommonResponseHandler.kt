/*
 * Success callback that clears progress with true as the second argument and, only for a
 * CommonResponse, publishes it to progressCommonLiveData. Unlike CommonResponseHandler, it emits
 * no OTP event.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Success handler for progress-button common requests
 */
class ProgressCommonResponseHandler(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, true)
        if (p1 is CommonResponse) {
            viewModel.progressCommonLiveData.setValue(p1)
        }
    }
}
