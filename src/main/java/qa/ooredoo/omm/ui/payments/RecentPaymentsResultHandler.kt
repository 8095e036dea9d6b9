/*
 * Handles the recent-payments response on PaymentsPresenter. Progress is hidden for any result. A
 * status of 0 puts the response into recentPaymentsData, and other statuses go to handleApiError
 * as a red-bar ApiErrorModel built from the status value and code.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentsResponse

class RecentPaymentsResultHandler(
    private val presenter: PaymentsPresenter,
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        presenter.showProgressBar(false, false)
        if (result is GetRecentPaymentsResponse) {
            if (result.status.code == "0") {
                presenter.recentPaymentsData.value = result
            } else {
                presenter.handleApiError(
                    ApiErrorModel(
                        result.status.value,
                        result.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
