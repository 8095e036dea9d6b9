/*
 * Success callback for worker creation. It always hides the progress bar. For a
 * ValidateAndCreateDomesticWorkerResponse, it shows a red-bar API error when the status code is
 * not "0", then posts the response to createDwLiveData in both cases.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse

internal class DomesticWorkerResponseHandler(
    private val viewModel: PaySalaryViewModel
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        // A response of any other type is ignored, and createDwLiveData keeps its current value.
        if (response is ValidateAndCreateDomesticWorkerResponse) {
            if (!response.status.code.equals("0")) {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
            (viewModel.createDwLiveData.value as MutableLiveData<Any>).setValue(response)
        }
    }
}
