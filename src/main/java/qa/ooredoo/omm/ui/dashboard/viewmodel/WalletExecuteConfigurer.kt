/*
 * Builds the callbacks for the recipient list request on DashboardViewModel. Success hides the
 * progress bar and publishes a RecipientListResponse with status "0" to amlLiveData. Other codes
 * become red-bar API errors, and failures go to handleError.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class WalletExecuteConfigurer(private val viewModel: DashboardViewModel) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = {

            viewModel.showProgressBar(false, false)
            if (it is RecipientListResponse) {
                if (it.status.code == "0")
                    viewModel.amlLiveData.value = it
                else
                    viewModel.handleApiError(
                        ApiErrorModel(
                            it.status.value,
                            code = it.status.code,
                            snackbarType = SnackbarType.RED_BAR
                        )
                    )

            }
        }

        // Unlike the success path, the error path calls showProgressBar with true as its second
        // argument.
        it.onError = {
            viewModel.showProgressBar(false, true)
            viewModel.handleError(it)
        }

        it.onCancel = CancellationCallback.NO_OP_0
    }
}
