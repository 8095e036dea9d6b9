/*
 * Routes login, guest-login, wallet-customer, PIN and enrolment request types to their backend
 * calls through LoginApiRepoImpl. performRequest selects the endpoint from requestType, serialises
 * the map with the repository's Gson instance into a JSON body, and suspends until the result
 * arrives. The branches differ only in which apiService method they call. Unlisted types return an
 * empty string, and sendEvent forwards analytics events to the ScreenEventLogger.
 */
package app.usecase

import java.util.HashMap

import app.factory.LoginApiRepoImpl
import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.LoginApiRepo

/**
 * Sends login related requests to the backend in [performRequest], serialising the request map as JSON,
 * and forwards analytics events.
 */
class LoginRequestHandler(errorUtil: ErrorUtil,
    private val loginApiRepo: LoginApiRepo, private val firebaseAnalyticsRepo: ScreenEventLogger) :
    BaseApiUseCase(errorUtil) {

    /**
     * The result is typed Any and is whatever the awaited call yields. Failures thrown by the call
     * propagate to the caller rather than being caught here.
     */
    override suspend fun performRequest(map: HashMap<String, Any>, requestType: ApiRequestType): Any {
        when (requestType) {
            ApiRequestType.CHECKCREDENTIAL -> {
                // Casting to the concrete implementation gives access to gson and apiService. If a
                // different LoginApiRepo implementation is injected, this throws
                // ClassCastException.
                val api = loginApiRepo as LoginApiRepoImpl
                // The map's keys become JSON field names as they are, and an empty map is sent as
                // {}. OkHttp then encodes the body as UTF-8 with the application/json type.
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.checkLoginCredentialJsonResponseAsync(body).await()
            }
            // P2PRequestHandler also accepts VALIDATEMSISDN and sends it through its own
            // repository. Which handler instance the caller uses decides which apiService receives
            // the request.
            ApiRequestType.VALIDATEMSISDN -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.validateMsisdnJsonResponseAsync(body).await()
            }
            ApiRequestType.LOGIN -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.getLoginJsonResponseAsync(body).await()
            }
            ApiRequestType.MINIWALLETKYCDATA -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.getMiniWalletKYCDataJsonResponseAsync(body).await()
            }
            ApiRequestType.CREATEMINIWALLETCUSTOMER -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.createMiniWalletCustomerJsonResponseAsync(body).await()
            }
            ApiRequestType.RESENDGUESTLOGINOTP -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.resendGuestLoginOtpJsonResponseAsync(body).await()
            }
            // Guest login and its OTP resend are independent calls with no state stored between
            // them here. Whatever the second request needs must be in the map the caller supplies.
            ApiRequestType.guestLoginRequest -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.guestLoginJsonResponseAsync(body).await()
            }
            ApiRequestType.CHANGEPINFIRSTTIME -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.changePinFirstTimeJsonResponseAsync(body).await()
            }
            ApiRequestType.ENROLLDEENROLLTOUCHID -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.enrollDeEnrollTouchIdJsonResponseAsync(body).await()
            }
            ApiRequestType.CHECKMSISDNQID -> {
                val api = loginApiRepo as LoginApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.checkMsidnQidJsonResponseAsync(body).await()
            }
            else -> {}
        }
        // Reached only by request types with no branch above. No call is made and the caller gets
        // an empty string.
        return ""
    }

    /**
     * Passes the event through unchanged. A null action or itemName reaches the logger as null.
     */
    override fun sendEvent(action: String?, id: String, itemName: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, itemName, screenName)
    }
}
