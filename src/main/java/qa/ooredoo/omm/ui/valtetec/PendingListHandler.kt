/*
 * Handles the pending-requests result for ValteTecViewModel. It hides the progress bar, then
 * publishes the request list on status code "0" or reports the status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.PendingValteTecListResponse

class PendingListHandler(private val viewModel: ValteTecViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        // Results of any other type only hide the progress bar.
        when (it) {
            is PendingValteTecListResponse -> {
                if (it.status.code == "0")
                    // A null list publishes nothing.
                    it.valteTecRequests?.let { list -> viewModel.pendingSubWalletsLiveData.setValue(list) }
                else viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
