/*
 * Handles the remittance relationship reply. It hides the progress bar, then stores a
 * GetRemittancePurposeRelationshipResponse with status "0" in recipientState's inner value. Other
 * status codes become a red-bar API error, and other result types are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RelationshipResponseHandler(private val viewModel: SendMoneyViewModel) : (Any) -> Unit {

    override operator fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is GetRemittancePurposeRelationshipResponse){
            if (it.status.code == "0")
            {
                viewModel.recipientState.value.value = it
            }
            else viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
    }
}
