/*
 * Routes QR-code request types to one of two repositories and awaits the result. One repository
 * handles the customer QR data, QR processing and QMP calls, and the other handles only the Karwa
 * processing call. sendEvent hands analytics events to the logger.
 */
package app.usecase

import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.KarwaQrApiRepo
import app.repository.QrCodeApiRepo
import app.util.ErrorUtil
import java.util.HashMap

class QrCodeUseCase(
    errorUtil: ErrorUtil,
    private val qrCodeApiRepo: QrCodeApiRepo,
    private val karwaQRApiRepo: KarwaQrApiRepo,
    private val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {
    override suspend fun performRequest(
        urlParams: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ) =
        when (apiRequestType) {
            // The URL parameter map is passed through untouched, so each branch relies on the
            // caller to have filled in the keys its endpoint needs.
            ApiRequestType.GETCUSTOMERQRDATA -> {
                qrCodeApiRepo.getCustomerQRDataApi(urlParams).await()
            }
            ApiRequestType.PROCESSQRDATA -> {
                qrCodeApiRepo.processQRDataApi(urlParams).await()
            }
            ApiRequestType.PROCESSQMPQRCODE -> {
                qrCodeApiRepo.processQMPQRCodeJsonResponseAsync(urlParams).await()
            }
            ApiRequestType.KARWAPROCESSQRDATA -> {
                karwaQRApiRepo.karwaProcessQRDataJsonResponseAsync(urlParams).await()
            }
            else -> ""
        }

    override fun sendEvent(action: String?, id: String, value: String?, screenName: String) =
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)
}
