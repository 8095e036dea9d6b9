/*
 * Handles QR codes for a screen. submitQrCode passes the raw data, an id, the selected language
 * and the screen name to the use case through sendEvent. scanQrData shows the progress bar and
 * sends the data for processing. ProcessQrResultHandler receives both the view model and the
 * request type to route the result. Use case jobs are cancelled when the view model is cleared.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.ProcessQRDataResponse

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.QRCodeRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.QrCodeUseCase

class QrCodeViewModel(val qrCodeUseCase: QrCodeUseCase) : BaseViewModel() {


    val processQrDataResult: MutableLiveData<ProcessQRDataResponse> by lazy { MutableLiveData<ProcessQRDataResponse>() }

    val karwaProcessQrDataResult: MutableLiveData<ProcessQRDataResponse> by lazy { MutableLiveData<ProcessQRDataResponse>() }


    override fun onCleared() {
        super.onCleared()
        qrCodeUseCase.cancelJobs()
    }

    fun submitQrCode(
        qrData: String?,
        id: String,
        screenName: String
    ) {
        // A null qrData is sent as an empty string.
        qrCodeUseCase.sendEvent(
            qrData ?: "",
            id,
            getSelectedLanguage(),
            screenName
        )
    }

    fun scanQrData(qrData: String, apiEnum: ApiRequestType) {
        showProgressBar(true, false)
        qrCodeUseCase.executeRequest(QRCodeRequestHashMap.processQRDataRequestHashMap(qrData), apiEnum) {
            val it = this
            it.onSuccess = ProcessQrResultHandler(viewModel = this@QrCodeViewModel, apiEnum = apiEnum)

            // Errors hide the progress bar that scanQrData showed before calling handleError.
            it.onError = {
                showProgressBar(false, false)
                handleError(it)
            }

            it.onCancel = CancellationCallback.NO_OP_0
        }
    }
}
