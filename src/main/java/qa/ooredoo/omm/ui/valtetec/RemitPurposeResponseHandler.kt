/*
 * Success callback for the remittance purpose request. It hides the progress bar and publishes the
 * purpose list when the status code is "0"; any other status is reported as a red-bar API error.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RemitPurposeResponseHandler(private val mViewModel: ValteTecViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The progress bar is hidden first, whatever value arrives.
        mViewModel.showProgressBar(false, false)
        // A value of any other type is ignored once the progress bar is hidden.
        if (value is GetRemittancePurposeRelationshipResponse) {
            val response = value
            if (response.status.code == "0") {
                val remitPurposeList = response.remitPurposeList
                // A null list leaves the LiveData untouched.
                if (remitPurposeList != null) {
                    mViewModel.remitPurposeLiveData.value =remitPurposeList
                }
            } else {
                mViewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
