/*
 * Handles a QR processing result by hiding the progress bar first, whatever arrives. It stores
 * only a ProcessQRDataResponse: in karwaProcessQrDataResult when apiEnum is KARWAPROCESSQRDATA,
 * otherwise in processQrDataResult.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.responsemodel.ProcessQRDataResponse

class ProcessQrResultHandler(private val viewModel: QrCodeViewModel, private val apiEnum: ApiRequestType) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        if (it is ProcessQRDataResponse) {
            if (apiEnum == ApiRequestType.KARWAPROCESSQRDATA) {
                viewModel.karwaProcessQrDataResult.value = it
            } else {
                viewModel.processQrDataResult.value = it
            }
        }
    }
}
