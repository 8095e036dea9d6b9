/*
 * Success callback for the KYC data request. It hides the progress bar, publishes a status "0"
 * response to kycLiveData, and otherwise reports the status value and code as a red snackbar
 * error.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetAndValidateValtetecKYCDataResponse
import app.util.CommonUtils

class ValteTecKycResponseAction(private val viewModel: ValteTecViewModel, private val activity: Activity) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        // A result of any other type is ignored, apart from hiding the progress bar.
        if (it is GetAndValidateValtetecKYCDataResponse) {
            if (it.status.code.equals("0")) {
                viewModel.kycLiveData.value = it
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
                // The delayed task is scheduled only on the failure path.
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
        return Unit
    }
}
