/*
 * Handles the result of an attachment request for SendMoneyViewModel2. It first hides the progress
 * bar, then publishes a GetAttachmentResponse whose status code is "0" to sendResult, or reports
 * any other code as a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse

class AttachmentResponseHandler(private val viewModel: SendMoneyViewModel2) : Lambda<Unit>(1),
    Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        viewModel.showProgressBar(false, false)
        // Results of any other type are dropped silently once the progress bar is hidden.
        if (it is GetAttachmentResponse) {
            if (it.status.code.equals("0")) {
                viewModel.sendResult.setValue(it)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }

        return Unit
    }

}
