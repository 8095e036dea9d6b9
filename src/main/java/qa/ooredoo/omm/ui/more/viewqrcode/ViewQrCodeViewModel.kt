package qa.ooredoo.omm.ui.more.viewqrcode

import app.usecase.QrCodeUseCase
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * The receive-money QR screen's view model: the customer's QR data request goes through
 * [qrUseCase], and its answer is published in [qrCodeLiveData] (a fresh holder from
 * [LiveDataCreator] on first use), which the screen draws.
 */
class ViewQrCodeViewModel(val qrUseCase: QrCodeUseCase) : BaseViewModel() {

    val qrCodeLiveData = lazy(LiveDataCreator)

    override fun onCleared() {
        super.onCleared()
        qrUseCase.cancelJobs()
    }
}
