/*
 * Handles a CommonResponse reply for SendMoneyInternationalViewModel6. It hides the progress bar
 * first, then publishes a reply with status code "0" on deliveryOptionLiveData, or turns any other
 * status into a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler2(private val viewModel: SendMoneyInternationalViewModel6) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(any: Any): Unit {
        viewModel.showProgressBar(false, false)
        // A reply that is not a CommonResponse is dropped once the progress bar is hidden, and no
        // error is shown.
        if (any is CommonResponse) {
            if (ResponseUtils.hasStatusCode(any, "0")) {
                viewModel.deliveryOptionLiveData.setValue(any)
            } else{
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = any.status.value,
                        code = any.status.code,
                        snackbarType = SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
