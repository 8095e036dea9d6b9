/*
 * Sends the customer-notification requests and the transaction-history request to their endpoints
 * through NotificationApiRepoImpl. performRequest serialises the map into a JSON body with the
 * repository's Gson instance and suspends until the call returns. Any other request type yields an
 * empty string. sendEvent forwards analytics events to the ScreenEventLogger.
 */
package app.usecase

import java.util.HashMap

import app.factory.NotificationApiRepoImpl
import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.NotificationApiRepo

/**
 * Sends notification related requests to the backend in [performRequest], serialising the request map as JSON,
 * and forwards analytics events.
 */
class NotificationRequestHandler(errorUtil: ErrorUtil,
    private val notificationApiRepo: NotificationApiRepo, private val firebaseAnalyticsRepo: ScreenEventLogger) :
    BaseApiUseCase(errorUtil) {

    override suspend fun performRequest(map: HashMap<String, Any>, requestType: ApiRequestType): Any {
        when (requestType) {

            ApiRequestType.GETCUSTOMERNOTIFICATION -> {
                // Throws ClassCastException if the injected repository is not a
                // NotificationApiRepoImpl. That class's gson and apiService are used directly.
                val api = notificationApiRepo as NotificationApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.getCustomerNotificationsJsonResponseAsync(body).await()
            }
            ApiRequestType.updateCustomerNotifications -> {
                val api = notificationApiRepo as NotificationApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.updateCustomerNotificationsJsonResponseAsync(body).await()
            }
            // The generic TXNHISTORY type goes to this handler's history endpoint. The
            // cash-in/out, login and P2P handlers return an empty string for the same type.
            ApiRequestType.TXNHISTORY -> {
                //For IRTxnHistory
                val api = notificationApiRepo as NotificationApiRepoImpl
                val dataToSend = api.gson.toJson(map)
                val body = dataToSend.toRequestBody("application/json".toMediaTypeOrNull())
                return api.apiService.getIRTxnHistoryJsonResponseAsync(body).await()
            }
            else -> {}
        }
        // Unhandled types skip the network and return an empty string.
        return ""
    }

    override fun sendEvent(action: String?, id: String, itemName: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, itemName, screenName)
    }
}
