/*
 * Turns a request type plus a parameter map into one remote gift-voucher or TF2 call.
 * performRequest picks the endpoint by ApiRequestType, serialises the map to a JSON body with the
 * repository's Gson, awaits the matching apiService method and returns its result untyped as Any.
 * Every branch casts the injected repository to GiftVouchersRemote to reach gson and apiService,
 * so only that implementation works here. Request types not listed fall through to an empty-string
 * result with no network call. sendEvent does not touch requests and only forwards analytics
 * events to the injected logger.
 */
package app.usecase

import app.factory.GiftVouchersRemote
import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.repository.GiftVouchersApiRepo
import app.util.ErrorUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase

/**
 * errorUtil goes only to BaseApiUseCase and is not kept as a property here; the repository and
 * logger are public vals shared by every call on this instance.
 */
class GiftVouchersDataSource(
    errorUtil: ErrorUtil,
    val giftVouchersApiRepo: GiftVouchersApiRepo,
    val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    /**
     * Returns Any, so the caller has to know which response type each ApiRequestType yields and
     * cast to it; the map is only read here, never changed.
     */
    override suspend fun performRequest(
        map: HashMap<String, Any>, apiRequestType: ApiRequestType
    ): Any {
        return when (apiRequestType) {
            // Both enum values reach the same status endpoint, so callers can use either one.
            ApiRequestType.CASH_OUT_GET_VOUCHER_TXN_STATUS, ApiRequestType.CASHOUTVOUCHERTXNSTATUS -> {
                // A ClassCastException is thrown here if the repository is any other
                // GiftVouchersApiRepo implementation; each branch repeats this cast.
                val data = giftVouchersApiRepo as GiftVouchersRemote
                // Gson writes the map as a JSON object, e.g. a map of "page" to 1 becomes
                // {"page":1}; an empty map gives {}.
                val createdParams = data.gson.toJson(map)
                // The string is encoded as UTF-8 and sent as application/json; that literal
                // parses, so the media type is not null.
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                // The awaited result is returned unchanged as the value of the when, and so of
                // performRequest.
                data.apiService.cashOutGetVoucherTxnStatusJsonResponseAsync(postParams).await()
            }
            ApiRequestType.GET_POPULAR_GIFT_VOUCHERS_DATA -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getPopularGiftVouchersResponseAsync(postParams).await()
            }
            ApiRequestType.GETGIFTVOUCHERSCOUNTRIES -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getGiftVouchersCountriesResponseAsync(postParams).await()
            }
            ApiRequestType.GET_GIFT_VOUCHER_BY_COUNTRIES_DATA -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getGiftVouchersByCountriesResponseAsync(postParams).await()
            }
            ApiRequestType.GET_GIFT_VOUCHER_PRODUCTS_DATA -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getGiftVouchersProductsResponseAsync(postParams).await()
            }
            ApiRequestType.SEARCHGIFTVOUCHERS -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.searchGiftVouchersResponseAsync(postParams).await()
            }
            ApiRequestType.GETRECENTGIFTCARDS -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getRecentGiftCardsResponseAsync(postParams).await()
            }
            ApiRequestType.GETGIFTVOUCHERBYOPPRODUCTID -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getGiftVoucherByOpProductIdResponseAsync(postParams).await()
            }
            ApiRequestType.POPULAR_OPERATORS_ONRECENT_BUY_GETVOUCHERS -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getPopularOperatorsOnRecentBuyResponseAsync(postParams).await()
            }
            // The three TF2 branches follow the same steps: pre-auth, auth and OTP generation each
            // post the map as JSON, and no order between them is enforced here.
            ApiRequestType.TF2PREAUTH -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.tf2preAuthJsonResponseAsync(postParams).await()
            }
            ApiRequestType.TF2AUTH -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.tf2AuthJsonResponseAsync(postParams).await()
            }
            // Last listed type; any other ApiRequestType reaches the else branch below and gets an
            // empty string rather than an error.
            ApiRequestType.TF2GENERATEOTP -> {
                val data = giftVouchersApiRepo as GiftVouchersRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.tf2GenerateOTPAsync(postParams).await()
            }
            else -> ""
        }
    }

    /**
     * Passes its arguments to the logger unchanged, a null action or url included; nothing from
     * performRequest is logged here.
     */
    override fun sendEvent(action: String?, id: String, url: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, url, screenName)
    }

}
