/*
 * Builds the callbacks for the FX rate request: a CommonResponse success is published to
 * commonResponseLiveData as it is, without checking its status code, and errors go to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class FxRateExecuteConfigurer(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = { response ->
            if (response is CommonResponse) {
                viewModel.commonResponseLiveData.value = response
            }
        }

        it.onError = { errorModel ->
            viewModel.handleError(errorModel)
        }

        it.onCancel = CancellationCallback.NO_OP_0
    }

}
