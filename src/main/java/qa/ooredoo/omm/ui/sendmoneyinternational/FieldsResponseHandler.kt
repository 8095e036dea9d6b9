/*
 * Handles the fields reply: after hiding the progress bar it publishes a GetFieldsResponse with
 * status code "0" through districtLazy's live data, and reports any other code as a red-bar API
 * error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetFieldsResponse

class FieldsResponseHandler(private val viewModel: SendMoneyInternationalViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is GetFieldsResponse) {
            if (it.status.code == "0") {
                viewModel.districtLazy.value.setValue(it)
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
