/*
 * Handles the top remit countries call by passing the request map to the FX rate repository and
 * awaiting its reply; analytics events go to the logger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.repository.FxRateApiRepo
import app.util.ErrorUtil
import qa.ooredoo.omm.domain.base.BaseApiUseCase

class FxRateUseCase(errorUtil: ErrorUtil, private val fxRateApiRepo: FxRateApiRepo, private val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    override suspend fun performRequest(map: HashMap<String,Any>, requestType: ApiRequestType): Any{
        // Any other request type yields an empty string rather than an error.
        val response = when(requestType){
            ApiRequestType.GET_TOP_REMIT_COUNTRIES -> fxRateApiRepo.getTopRemitCountriesJsonResponse(map).await()
                else -> ""
            }
        return response
    }
    override fun sendEvent(action: String?, id: String, detail: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, detail, screenName)
    }
}
