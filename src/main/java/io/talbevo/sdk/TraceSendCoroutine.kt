/*
 * Sends one analytics Trace to the backend and re-queues it on failure. send formats the trace
 * timestamp with milliseconds and a numeric offset, and copies the trace's enum fields by name
 * into an EventAnalytics body. It then POSTs that body with the TraceLog label as Authorization
 * and the trace's session id as a header. Any Exception is caught and the trace is added back to
 * TraceDispatcher.traceQueue, so no Exception escapes send.
 */
package io.talbevo.sdk

import android.os.Build
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.analytics.Trace
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class TraceSendCoroutine(
    private val scope: CoroutineScope,
    private val trace: Trace,
    private val dispatchService: TraceWriter
) {
    suspend fun send() {
        try {
            // A missing TraceLog instance or label sends an empty Authorization header rather than
            // failing.
            val token = TraceLog.instance?.label ?: ""

            // Pattern letter X needs API 24. Both branches produce the same shape, such as
            // ...SSS+0400, using the default time zone of GregorianCalendar.
            val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXX"
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
                simpleDateFormat.calendar = GregorianCalendar()

                simpleDateFormat.format(trace.timestamp)
            } else {
                // Older platforms format the offset separately with Z, which also prints +hhmm,
                // and append it to the local time string.
                val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                val timeZonePattern = "Z"

                val timestampFormat: DateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
                timestampFormat.calendar = GregorianCalendar()
                val timestampString: String = timestampFormat.format(trace.timestamp)

                val timezoneFormat: DateFormat = SimpleDateFormat(timeZonePattern, Locale.ENGLISH)
                timezoneFormat.calendar = GregorianCalendar()
                val timezoneString: String = timezoneFormat.format(trace.timestamp)

                "${timestampString}${timezoneString}"
            }

            // Nullable enums are sent as null, while required enums are sent as their constant
            // names.
            val eventAnalytics = EventAnalytics(
                    category = trace.category.name,
                    event = trace.event.name,
                    status = trace.status.name,
                    page = trace.page?.name,
                    statusCode = trace.statusCode?.name,
                    statusMessage = trace.statusMessage,
                    documentType = trace.documentType?.name,
                    timestamp = timestamp
            )

            TalbevoSDK.appContainer.apiClient.networkRequestManager.makeRequest(
                    path = "api/v2/event/analytics",
                    method = NetworkManager.HttpMethod.POST,
                    headers = mapOf("Authorization" to token, "UQ-Session-ID" to trace.sessionId),
                    body = eventAnalytics,
                    resultType = Unit::class.java
            )

        } catch (e: Exception) {
            e.message
            // Put the trace back in the dispatch queue
            TraceDispatcher.traceQueue.add(trace)
        }
    }
}
