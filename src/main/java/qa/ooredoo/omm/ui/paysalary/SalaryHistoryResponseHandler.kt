/*
 * Ignores results that are not a DwSalaryHistoryResponse; on status code "0" posts the history
 * list to historyLiveData, otherwise reports the status value and code as a red-bar API error.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DwSalaryHistory
import qa.ooredoo.omm.data.model.responsemodel.DwSalaryHistoryResponse

class SalaryHistoryResponseHandler(
    private val viewModel: PaySalaryViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is DwSalaryHistoryResponse) {
            if (it.status.code == "0") viewModel.historyLiveData.setValue(it.historyList as ArrayList<DwSalaryHistory>)
            else viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
    }
}
