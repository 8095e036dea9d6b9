/*
 * Sends the KARWAQRPREAUTH and KARWAQRAUTH requests to KarwaQrService's apiService as JSON bodies
 * built from params, and awaits each response. Other request types return an empty string, and
 * sendEvent forwards analytics to the logger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.factory.KarwaQrService
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.KarwaQrApiRepo
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class KarwaQrUseCase(
    errorUtil: ErrorUtil,
    val karwaQRApiRepo: KarwaQrApiRepo,
    val firebaseAnalyticsRepo:ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    // Each request serializes the params to JSON and posts them as an application/json body.
    override suspend fun performRequest(params: HashMap<String, Any>, type: ApiRequestType): Any {
        // Neither branch keeps state, so a KARWAQRAUTH call is not checked here against an earlier
        // KARWAQRPREAUTH. The repository must be a KarwaQrService, or the cast throws.
        return when(type) {
            ApiRequestType.KARWAQRPREAUTH -> (karwaQRApiRepo as KarwaQrService).run { apiService.karwaQRPreAuthJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.KARWAQRAUTH -> (karwaQRApiRepo as KarwaQrService).run { apiService.karwaQRAuthJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            else -> ""
        }
    }

    override fun sendEvent(action: String?, id: String, value_type: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action,id,value_type,screenName)
    }


}
