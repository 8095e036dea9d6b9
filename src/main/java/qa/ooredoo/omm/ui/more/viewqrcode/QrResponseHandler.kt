/*
 * Hides progress first in every case. A QR data response with status code "0" is published to the
 * inner LiveData held by qrCodeLiveData. Any other code is reported as a red-bar API error with
 * the status value and code. Data of any other type is ignored.
 */
package qa.ooredoo.omm.ui.more.viewqrcode

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerQRDataResponse

class QrResponseHandler(private val viewModel: ViewQrCodeViewModel) : (Any) -> Unit {
    override fun invoke(data: Any) {
        viewModel.showProgressBar(false, false)
        if (data is GetCustomerQRDataResponse) {
            val response = data
            if (response.status.code == "0") {
                (viewModel.qrCodeLiveData.value as MutableLiveData<GetCustomerQRDataResponse>).setValue(data)
            } else {
                viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
