/*
 * Handles the reply to an update-beneficiary call. Status code "0" publishes it through
 * updateBeneficiaryResult, and any other code becomes a red-bar API error built from the status
 * value and code.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.UpdateBeneficiaryResponse

class UpdateBeneficiarySuccessCallback(
    private val viewModel: LocalTransferViewModel,
    private val isProgressButton: Boolean
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Progress is hidden first, even when the payload is not an UpdateBeneficiaryResponse and
        // is then ignored.
        viewModel.showProgressBar(false, isProgressButton)
        if (it is UpdateBeneficiaryResponse) {
            if (it.status.code == "0") {
                viewModel.updateBeneficiaryResult.value.setValue(it)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
