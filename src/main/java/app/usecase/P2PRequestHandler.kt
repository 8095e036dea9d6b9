/*
 * Sends person-to-person transfer, beneficiary-deletion and wallet OTP requests through
 * P2PApiRepoImpl. performRequest chooses the endpoint by requestType, serialises the map into a
 * JSON body with the repository's Gson instance, and suspends until the call returns its result.
 * Request types without a branch return an empty string. sendEvent passes analytics events to the
 * ScreenEventLogger.
 */
package app.usecase

import java.util.HashMap

import app.factory.P2PApiRepoImpl
import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.P2PApiRepo

/**
 * Sends person-to-person transfer requests to the backend in [performRequest], serialising the request map as
 * JSON, and forwards analytics events.
 */
class P2PRequestHandler(errorUtil: ErrorUtil,
    private val p2PApiRepo: P2PApiRepo, private val firebaseAnalyticsRepo: ScreenEventLogger) :
    BaseApiUseCase(errorUtil) {

    override suspend fun performRequest(map: HashMap<String, Any>, requestType: ApiRequestType): Any {
        when (requestType) {
            ApiRequestType.VALIDATEMSISDN -> {
                // LoginRequestHandler also routes VALIDATEMSISDN, but here it goes to this
                // repository's apiService. The cast throws ClassCastException for any other
                // P2PApiRepo implementation.
                val api = p2PApiRepo as P2PApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.validateMsisdnJsonResponseAsync(body).await()
            }
            // Pre-auth and auth are separate calls, and this class keeps nothing between them. Any
            // reference the auth call needs must be put in its map by the caller.
            ApiRequestType.P2PPREAUTH -> {
                val api = p2PApiRepo as P2PApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.p2ppreAuthJsonResponseAsync(body).await()
            }
            ApiRequestType.P2PAUTH -> {
                val api = p2PApiRepo as P2PApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.p2pauthJsonResponseAsync(body).await()
            }
            ApiRequestType.P2P_DELETEBENEFICIARY -> {
                val api = p2PApiRepo as P2PApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.p2pDeleteBeneficiaryJsonResponseAsync(body).await()
            }
            ApiRequestType.WALLETGENERATEOTP -> {
                val api = p2PApiRepo as P2PApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.walletGenerateOtpJsonResponseAsync(body).await()
            }
            else -> {}
        }
        // Only unlisted types reach this line. They get an empty string and no call is made.
        return ""

    }

    /**
     * Forwards the arguments unchanged, including a null action or itemName.
     */
    override fun sendEvent(action: String?, id: String, itemName: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, itemName, screenName)
    }


}
