/*
 * Handles a domestic workers response. Status code "0" hides the progress bar and either raises a
 * flag on the view model or passes the worker list to the pay-salary navigator. Any other code
 * goes to the view model as a red-bar API error.
 */
package qa.ooredoo.omm.ui.base

import android.content.Context
import paysalary.PaySalaryNavigator
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.data.model.responsemodel.GetDomesticWorkerResponse

/**
 * Success callback for the domestic workers request.
 */
class DomesticWorkersResponseHandler(
    private val viewModel: BaseViewModel,
    private val context: Context,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // Responses of any other type are ignored, and the progress bar stays as it was.
        if (response is GetDomesticWorkerResponse) {
            if (response.status.code == "0") {
                viewModel.showProgressBar(false, false)
                if (response.domesticWorkers.isNullOrEmpty()) {
                    // A null list and an empty list both end up here and set the same flag.
                    viewModel.languageLiveData.value = true
                } else {
                    val arrayList = response.domesticWorkers as ArrayList<DomesticWorkers>
                    // shouldClear = false is passed with the received workers.
                    PaySalaryNavigator.bindWorkers(context, shouldClear = false, arrayList)
                }
            } else {
                // On this path the progress bar is not hidden here.
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR,
                    ),
                )
            }
        }
    }
}
