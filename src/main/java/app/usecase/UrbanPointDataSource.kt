/*
 * Maps eight request types to Urban Point API calls; each one sends the request map as a JSON body
 * and returns the awaited response. The injected AccountRemoteSource is cast to
 * UrbanPointRepositoryImpl in every branch to get its Gson serializer and API client, so this data
 * source works only with that implementation. Request types it does not list return an empty
 * string without touching the network. sendEvent forwards analytics to the logger.
 */
package app.usecase

import app.network.ApiRequestType
import app.util.ErrorUtil
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.factory.ScreenEventLogger
import app.factory.UrbanPointRepositoryImpl
import app.repository.AccountRemoteSource

/**
 * Although typed as AccountRemoteSource, this repository is used only through the
 * UrbanPointRepositoryImpl cast below.
 */
class UrbanPointDataSource(
    errorUtil: ErrorUtil,
    @JvmField val urbanPointApiRepo: AccountRemoteSource,
    @JvmField val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    /**
     * The return type is nullable, and the awaited result is handed back as is, with no
     * Serializable cast as in the MPIN data source.
     */
    override suspend fun performRequest(
        map: HashMap<String, Any>,
        requestType: ApiRequestType
    ): Any? =
        when (requestType) {
            ApiRequestType.GETUPVOUCHERINFO -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                // Gson only reads the map, so the caller's map is left unchanged; for example
                // {"k": 1} is sent as {"k":1}.
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                // The coroutine suspends here until the response arrives; nothing is retried in
                // this class.
                repo.api.getUpVoucherInfoJsonResponseAsync(body).await()
            }

            ApiRequestType.UP_BUY_OFFER_BYID -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.getUpBuyOffersByIdJsonResponseAsync(body).await()
            }
            ApiRequestType.GETUPOUTLETSBYBRANDID -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.getOutletsByBrandIdJsonResponseAsync(body).await()
            }
            ApiRequestType.GETUPPURCHASEDOFFERSHISTORY -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.getUpPurchasedOffersHistoryJsonResponseAsync(body).await()
            }
            ApiRequestType.UPGETVOUCHERDETAILS -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.upGetVoucherDetailsJsonResponseAsync(body).await()
            }
            // The pre-auth, auth and redeem branches differ only in the API method they call;
            // their serialization steps are identical to the ones above.
            ApiRequestType.UPVOUCHERPURCHASEOFFERPREAUTH -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.upVoucherPurchaseOfferPreAuthJsonResponseAsync(body).await()
            }
            ApiRequestType.UPVOUCHERPURCHASEOFFERAUTH -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.upVoucherPurchaseOfferAuthJsonResponseAsync(body).await()
            }
            ApiRequestType.UPVOUCHERREDEEMOFFER -> {
                val repo = urbanPointApiRepo as UrbanPointRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.upVoucherRedeemOfferJsonResponseAsync(body).await()
            }
            else -> ""
        }

    /**
     * Forwards the event without filtering or changing any argument.
     */
    override fun sendEvent(action: String?, id: String, extra: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, extra, screenName)
    }
}
