/*
 * Handles the purpose and relationship response: it hides the progress bar, then on status "0"
 * publishes the response to recipientDetails, and otherwise reports its status value and code as a
 * red-bar API error.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RemittancePurposeResponseHandler(
    private val viewModel: ExchangeHouseViewModel
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        viewModel.apply {
            showProgressBar(false, false)
            // Responses of any other type are ignored, though the progress bar is still hidden.
            when (response) {
                is GetRemittancePurposeRelationshipResponse -> {
                    if (response.status.code == "0") {
                        viewModel.recipientDetails.setValue(response)
                    } else {
                        viewModel.handleApiError(
                            ApiErrorModel(
                                response.status.value,
                                response.status.code,
                                SnackbarType.RED_BAR
                            )
                        )
                    }
                }
            }
        }
    }
}
