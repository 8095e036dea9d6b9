package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import app.valtetec.ValteTecSession
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CreateValteTecCustomerResponse

class CreateValteTecResultHandler(private val viewModel: ValteTecViewModel, private val activity: Activity) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // The progress bar is hidden before the type check, so it is dismissed even when the
        // result is not a CreateValteTecCustomerResponse.
        viewModel.showProgressBar(false, true)
        if (result is CreateValteTecCustomerResponse) {
            // Only status code "0" counts as success. Any other code takes the error branch.
            if (result.status.code == "0") {
                // The creation date is saved before the response is published.
                ValteTecSession.saveCreationDate(result.creationDate)
                viewModel.createWalletLiveData.setValue(result)
            }
            else {
                viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
