/*
 * Reports an error to the event error endpoint without blocking: each logError call launches its
 * own coroutine on the IO dispatcher and returns at once.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.TalbevoSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Logs errors that can occur while processing by sending them to the event error endpoint
class EventLogger : ErrorLogger {

    override fun logError(token: String, stacktrace: String, message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The token is sent unchanged as the Authorization header; any exception from the
                // request is caught, so it never reaches the caller.
                TalbevoSDK.appContainer.apiClient.networkRequestManager.makeRequest(
                    path = "api/v2/event/error",
                    method = NetworkManager.HttpMethod.POST,
                    headers = mapOf("Authorization" to token),
                    body = EventError(errorMessage = message, stackTrace = stacktrace),
                    resultType = Unit::class.java,
                )
            } catch (e: Exception) {
                e.message
            }
        }
    }

}
