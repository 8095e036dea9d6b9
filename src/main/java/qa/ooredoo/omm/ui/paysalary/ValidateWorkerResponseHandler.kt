package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse

// class: ValidateWorkerResponseHandler
class ValidateWorkerResponseHandler(private val viewModel: PaySalaryViewModel) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        // The progress bar is hidden for every result, even one that is not a validate response.
        viewModel.showProgressBar(false, false)
        if (result is ValidateAndCreateDomesticWorkerResponse) {
            val response = result as ValidateAndCreateDomesticWorkerResponse
            // Status code "0" counts as success; any other code goes to handleApiError as a red
            // bar built from the status value and code.
            if (response.status.code == "0") {
                // The delete reply (its only request) has its own stream, so the review tells it
                // from the update reply, which PaySalaryValidateHandler publishes on validateLiveData.
                val liveData = viewModel.saveDoneLiveData
                liveData.setValue(result as ValidateAndCreateDomesticWorkerResponse)
            } else {
                val error = ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                viewModel.handleApiError(error)
            }
        }
    }
}
