/*
 * Dispatches home-screen and account requests (balance, wallet info, promotions, banners, PIN
 * change, logout and others) to the remote API. performRequest selects the apiService method by
 * ApiRequestType, serialises the parameter map to JSON with the repository's Gson, posts it as
 * application/json and returns the awaited result as Any. Every branch casts homeApiRepo to
 * HomeRemote to reach gson and apiService. Calls are independent: no state is kept between them
 * beyond the injected repository and logger. sendEvent only forwards analytics events.
 */
package app.usecase

import app.factory.HomeRemote
import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.repository.HomeApiRepo
import app.util.ErrorUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase

/**
 * errorUtil is handed to BaseApiUseCase only; homeApiRepo and firebaseAnalyticsRepo stay public
 * vals.
 */
public class HomeDataSource(
    errorUtil: ErrorUtil,
    val homeApiRepo: HomeApiRepo,
    val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    /**
     * All fourteen branches return through one Any, so the caller picks the type to cast to from
     * the ApiRequestType it passed.
     */
    override suspend fun performRequest(
        map: HashMap<String, Any>, apiRequestType: ApiRequestType
    ): Any {
        return when (apiRequestType) {
            // CHANGEMPIN is served by changePinJsonResponseAsync; the map goes into the body
            // exactly as given, with no fields added or checked here.
            ApiRequestType.CHANGEMPIN -> {
                // A ClassCastException is raised here if homeApiRepo is not a HomeRemote; each
                // branch repeats this cast.
                val data = homeApiRepo as HomeRemote
                // For example a map holding "count" to 2 and "type" to "A" serialises to
                // {"count":2,"type":"A"} in the map's iteration order; an empty map gives {}.
                val createdParams = data.gson.toJson(map)
                // OkHttp encodes the JSON as UTF-8 and adds charset=utf-8 to the content type,
                // because none is given.
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                // The awaited result becomes the value of this branch and so of performRequest.
                data.apiService.changePinJsonResponseAsync(postParams).await()
            }

            ApiRequestType.GETBALANCE -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getBalanceJsonResponseAsync(postParams).await()
            }

            ApiRequestType.GET_REMITTANCE_TXN -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getRemittanceTransactionJsonResponseAsync(postParams).await()
            }

            ApiRequestType.UPDATEREFERRALINVITE -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.updateReferralInviteJsonResponseAsync(postParams).await()
            }

            ApiRequestType.WALLETINFO -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.walletInfoJsonResponseAsync(postParams).await()
            }

            ApiRequestType.CURRENT_PROMOTION -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.currentPromotionJsonResponseAsync(postParams).await()
            }

            // Registration goes through the same JSON post as every other branch and gets no
            // special handling here.
            ApiRequestType.QMPCUSTOMERREGISTRATION -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.qmpCustomerRegistrationResponseAsync(postParams).await()
            }

            ApiRequestType.TOP_REMIT_COUNTRIES -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getTopRemitCountriesJsonResponseAsync(postParams).await()
            }

            ApiRequestType.CURRENT_ICB_PROMOTION -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.currentICBOffersJsonResponseAsync(postParams).await()
            }

            ApiRequestType.GETFXRATEFORHOMEPAGE -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getFxRateForHomePageJsonResponseAsync(postParams).await()
            }

            ApiRequestType.GETUNREADTXNUPDATECOUNT -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getUnreadTxnUpdateCountJsonResponseAsync(postParams).await()
            }

            ApiRequestType.GETAPPBANNERS -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getAppBannersJsonResponseAsync(postParams).await()
            }

            // Logout posts the map like every other branch and clears no state in this class.
            ApiRequestType.LOGOUT -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.logoutJsonResponseAsync(postParams).await()
            }

            // Last listed type; any other ApiRequestType falls to the else branch and returns an
            // empty string without a request.
            ApiRequestType.GETAPPGUIDE -> {
                val data = homeApiRepo as HomeRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getAppGuideJsonResponseAsync(postParams).await()
            }

            else -> ""
        }
    }

    /**
     * Forwards all four arguments to the logger unchanged, a null action or url included.
     */
    override fun sendEvent(action: String?, id: String, url: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, url, screenName)
    }

}
