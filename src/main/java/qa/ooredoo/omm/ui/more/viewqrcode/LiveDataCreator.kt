/*
 * Supplies a new, empty MutableLiveData for the customer QR data response on each call.
 */
package qa.ooredoo.omm.ui.more.viewqrcode

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerQRDataResponse

object LiveDataCreator : () -> MutableLiveData<GetCustomerQRDataResponse> {
    override fun invoke(): MutableLiveData<GetCustomerQRDataResponse> = MutableLiveData<GetCustomerQRDataResponse>()
}
