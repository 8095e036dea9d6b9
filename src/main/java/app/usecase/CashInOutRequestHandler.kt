/*
 * Routes each supported cash-in, cash-out and payment-gateway request type to one backend call.
 * performRequest picks the endpoint from requestType, casts the injected repository to
 * CashInOutApiRepoImpl to reach its Gson instance and apiService, turns the argument map into a
 * JSON body, and suspends until the call's result is available. Every branch repeats the same
 * three steps, so the map's keys become the JSON field names unchanged. Types without a branch
 * return an empty string, and sendEvent hands analytics events to the ScreenEventLogger.
 */
package app.usecase

import java.util.HashMap

import app.factory.CashInOutApiRepoImpl
import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.CashInOutApiRepo

/**
 * Sends cash-in and cash-out requests to the backend in [performRequest], serialising the request map as JSON,
 * and forwards analytics events.
 */
class CashInOutRequestHandler(errorUtil: ErrorUtil,
    private val cashInOutApiRepo: CashInOutApiRepo, private val firebaseAnalyticsRepo: ScreenEventLogger) :
    BaseApiUseCase(errorUtil) {

    /**
     * Suspends at each await. An exception thrown by the call is not caught here and reaches the
     * caller. The return type is Any, so to use the response the caller has to cast it to the type
     * that matches the requestType it passed.
     */
    override suspend fun performRequest(map: HashMap<String, Any>, requestType: ApiRequestType): Any {
        when (requestType) {
            ApiRequestType.GETTXNMINMAXAMOUNTS -> {
                // The cast is what gives access to gson and apiService. If the injected repository
                // is any other CashInOutApiRepo implementation, it throws ClassCastException.
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                // Gson writes the map as a JSON object, so an empty map is sent as {}. Nested maps
                // and lists become nested JSON.
                val dataToSend = api.gson.toJson(map)
                // OkHttp encodes the string as UTF-8 and tags it application/json. That media type
                // string parses, so the content type is never null here.
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.getTxnMinMaxAmountsJsonResponseAsync(body).await()
            }
            ApiRequestType.initiateCashinByDebitCardRequest -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.initiateCashinByDebitCardJsonResponseAsync(body).await()
            }
            // The pre-auth step and its continue step are separate request types and separate
            // calls. This class keeps no state between them, so any data linking the two must be
            // in the map the caller builds.
            ApiRequestType.CASHINBYDCPREAUTH -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashInByDCPreAuthResponseJsonResponseAsync(body).await()
            }
            ApiRequestType.CASHINBYDCPREAUTHCONTINUE -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashInByDCPreAuthContinueJsonResponseAsync(body).await()
            }
            // The voucher list, pre-auth, resend, auth, status and cancel types each go to their
            // own endpoint with identical body building. No branch checks the map's contents
            // before sending.
            ApiRequestType.CASHOUTVOUCHERLIST -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashOutGetVoucherListJsonResponseAsync(body).await()
            }
            ApiRequestType.CASHOUTVOUCHERPREAUTH -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashOutGetVoucherPreAuthJsonResponseAsync(body).await()
            }
            ApiRequestType.CASHOUTVOUCHERRESEND -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashOutResendVoucherCodeJsonResponseAsync(body).await()
            }
            ApiRequestType.CASHOUTVOUCHERAUTH -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashOutGetVoucherAuthJsonResponseAsync(body).await()
            }
            ApiRequestType.CASHOUTVOUCHERTXNSTATUS -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashOutGetVoucherTxnStatusJsonResponseAsync(body).await()
            }
            ApiRequestType.cashOutCancelVoucherTxnRequest -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.cashOutCancelVoucherTransactionJsonResponseAsync(body).await()
            }
            ApiRequestType.QNBPGPREAUTH -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.qnbPgPreAuthJsonResponseAsync(body).await()
            }
            ApiRequestType.QNBPGPREAUTHCONTINUE -> {
                val api = cashInOutApiRepo as CashInOutApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.qnbPgPreAuthContinueJsonResponseAsync(body).await()
            }
            else -> {}
        }
        // Any request type without a branch above reaches this line. It gets an empty string
        // instead of a response object, and no network call is made.
        return ""
    }

    /**
     * Forwards all four arguments unchanged. A null action or itemName reaches the logger as null.
     */
    override fun sendEvent(action: String?, id: String, itemName: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, itemName, screenName)
    }
}
