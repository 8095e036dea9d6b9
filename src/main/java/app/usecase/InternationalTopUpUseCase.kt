/*
 * Routes international top-up requests by ApiRequestType to the matching call on the repository's
 * apiService. performRequest casts the injected repository to InternationalTopUpService,
 * serializes the params map with its jsonSerializer, awaits the async call and returns the
 * response as Any. Request types without a branch return an empty string. sendEvent sits beside
 * this path and passes analytics events straight to the ScreenEventLogger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.factory.InternationalTopUpService
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.InternationalTopUpApiRepo
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class InternationalTopUpUseCase(
    errorUtil: ErrorUtil,
    val internationalTopUpApiRepo: InternationalTopUpApiRepo,
    val firebaseAnalyticsRepo:ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    // Each request serializes the params to JSON and posts them as an application/json body.
    override suspend fun performRequest(params: HashMap<String, Any>, type: ApiRequestType): Any {
        // Every branch repeats the same cast, so the repository passed in must be an
        // InternationalTopUpService at runtime; otherwise the cast throws ClassCastException
        // before any body is built.
        return when(type) {
            // Inside run, apiService and jsonSerializer resolve against the cast service, and the
            // whole params map goes into one body with nothing filtered here.
            ApiRequestType.ADD_AIRTIME_BUNDLE_PRODUCT_DETAILS -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.getProductInfoByProductIdResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.INTERNATIONALAIRTIMEDATABUNDLETOPUP -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.getAirtimeBundleProductsResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.TF2OPENRANGEAMOUNT -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.tf2OpenRangeAmountAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.TF2GENERATEOTP -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.tf2GenerateOTPAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            // TF2PREAUTH and TF2AUTH are separate branches hitting separate endpoints, and this
            // method keeps no state between them, so any ordering of the two is up to the caller.
            ApiRequestType.TF2PREAUTH -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.tf2preAuthJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.TF2AUTH     -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.tf2AuthJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.INTERNATIONALOPERATOR -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.operatorJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.TF2SERVICES ->  (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.dataBundleServicesJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.AIRTIMETOPUPCOUNTRIES -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.getAirtimeTopupCountriesResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            // After this branch, any other ApiRequestType falls to else and returns an empty
            // String with no network call, so callers get "" rather than an exception for an
            // unhandled type.
            ApiRequestType.GETRECENTAIRTIMEBUNDLELIST -> (internationalTopUpApiRepo as InternationalTopUpService).run { apiService.getRecentAirtimeBundleListResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }

            else -> ""
        }
    }

    override fun sendEvent(action: String?, id: String, value_type: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action,id,value_type,screenName)
    }


}
