/*
 * Hides the OtpViewModel's progress bar, then posts the result to resendState only when it is a
 * CommonResponse; any other result type is ignored after the bar is hidden.
 */
package qa.ooredoo.omm.ui.common

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class OnCommonResponseHandler(
    private val viewModel: OtpViewModel,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        if (response is CommonResponse) {
            val commonResponse = response
            viewModel.resendState.value = commonResponse
        }
    }
}
