/*
 * Success callback that hides the progress bar. For a CommonResponse, it fills AppState.ekycUiData
 * and posts it to ekycLiveData.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.ekyc.AppState

internal class CommonResponseHandler(private val viewModel: EkycFormViewModel) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse) {
            val ekycUiData = AppState.ekycUiData
            var customerName = viewModel.sharedPref.getString("customerName")
            // A missing stored name becomes an empty string, so customerName is never set to null.
            if (customerName == null) {
                customerName = ""
            }
            ekycUiData.customerName = customerName
            // customerData is set from whether the response carries status code 0.
            ekycUiData.customerData = ResponseUtils.hasStatusCode(it, "0")
            viewModel.ekycLiveData.postValue(ekycUiData)
        }
    }
}
