/*
 * Fetches store areas, locations by area and SSM areas by posting the params map as JSON through
 * LocateSsmService's apiService and awaiting the result. Unlisted request types return an empty
 * string, and sendEvent forwards analytics to the logger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.factory.LocateSsmService
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.LocateSsmApiRepo
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LocateSsmUseCase(
    errorUtil: ErrorUtil,
    val locateSsmApiRepo: LocateSsmApiRepo,
    val firebaseAnalyticsRepo:ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    // Each request serializes the params to JSON and posts them as an application/json body.
    override suspend fun performRequest(params: HashMap<String, Any>, type: ApiRequestType): Any {
        // Even lookups with nothing to filter on still send a body, because an empty params map
        // still goes through toJson and is posted. The cast requires the repository to be a
        // LocateSsmService.
        return when(type) {
            ApiRequestType.STOREAREA -> (locateSsmApiRepo as LocateSsmService).run { apiService.getStoreAreasAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.LOCATIONBYAREA -> (locateSsmApiRepo as LocateSsmService).run { apiService.getLocationByAreaJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.SSMAREA -> (locateSsmApiRepo as LocateSsmService).run { apiService.ssmAreasJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }

            else -> ""
        }
    }

    override fun sendEvent(action: String?, id: String, value_type: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action,id,value_type,screenName)
    }


}
