/*
 * Fills a UseCaseCallbacks object for the domestic worker request on DashboardViewModel3. A
 * GetDomesticWorkerResponse with status code "0" publishes its worker list to
 * domesticWorkersLiveData. Any other code becomes a red-bar API error carrying the status value,
 * and request failures go to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.data.model.responsemodel.GetDomesticWorkerResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class DashboardDomesticExecuteConfigurer(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = { response ->
            if (response is GetDomesticWorkerResponse) {
                // Only the string "0" counts as success.
                if (response.status.code == "0") {
                    viewModel.domesticWorkersLiveData.value =
                        response.domesticWorkers as ArrayList<DomesticWorkers>
                } else
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            code = response.status.code,
                            snackbarType = SnackbarType.RED_BAR
                        )
                    )

            }
        }

        it.onError = {
            viewModel.handleError(it)
        }

        it.onCancel = CancellationCallback.NO_OP_0
    }
}
