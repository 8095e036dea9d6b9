/*
 * Handles the result of an attachment request. It always hides the progress bar first, then
 * publishes a GetAttachmentResponse whose status code is "0" to attachmentLiveData, or reports any
 * other code as a red-bar API error.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse

internal class AttachmentResponseHandler(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        // Any other payload type is ignored, with the progress bar already hidden.
        if (it is GetAttachmentResponse) {
            if (it.status.code == "0") viewModel.attachmentLiveData.setValue(it)
            else viewModel.handleApiError(
                ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
            )
        }
        return Unit
    }
}
