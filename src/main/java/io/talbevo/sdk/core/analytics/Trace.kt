package io.talbevo.sdk.core.analytics

import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.core.domain.model.DocumentType
import java.util.Date

/**
 * One analytics event of an SDK flow. Traces are queued on the shared [TraceLog] and sent to the
 * analytics endpoint by its dispatcher; while no TraceLog is set up they are dropped.
 */
data class Trace(
    val sessionId: String,
    val category: TraceCategory,
    val event: TraceEvent,
    val status: TraceStatus,
    val page: TracePage? = null,
    val statusCode: TraceStatusCode? = null,
    val statusMessage: String? = null,
    val documentType: DocumentType? = null,
    val timestamp: Date = Date()
) {
    /** A trace under the name the ID readers' failure steps give its message (errorMessage). */
    constructor(
        sessionId: String,
        category: TraceCategory,
        event: TraceEvent,
        status: TraceStatus,
        page: TracePage?,
        statusCode: TraceStatusCode?,
        errorMessage: String?,
        documentType: DocumentType?
    ) : this(sessionId, category, event, status, page, statusCode, errorMessage, documentType, Date())

    /** A trace under the name the scanner gives its session id (domain). */
    constructor(domain: String, category: TraceCategory, event: TraceEvent, status: TraceStatus, page: TracePage?, documentType: DocumentType?) :
            this(domain, category, event, status, page, null, null, documentType)

    /** A trace under the name the lookup form gives its document type (identificationMethod). */
    constructor(sessionId: String, category: TraceCategory, event: TraceEvent, status: TraceStatus, page: TracePage?,
                statusCode: TraceStatusCode? = null, identificationMethod: DocumentType?) :
            this(sessionId, category, event, status, page, statusCode, null, identificationMethod)

    /** Failures with a status code repeat while a screen retries; the dispatcher sends one per window. */
    fun needsRateLimiting(): Boolean = status == TraceStatus.FAILURE && statusCode != null

    companion object {
        fun send(trace: Trace) {
            TraceLog.instance?.addTrace(trace)
        }

        /** send under the name the Iraqi reader's failure step calls it by. */
        fun trace(trace: Trace) = send(trace)

        /** send under the name the scanner's screen calls it by. */
        fun push(trace: Trace) = send(trace)

        fun log(
            category: TraceCategory,
            event: TraceEvent,
            page: TracePage? = null,
            documentType: DocumentType? = null,
            sessionId: String,
            traceStatus: TraceStatus = TraceStatus.SUCCESS,
            statusCode: TraceStatusCode? = null,
            statusMessage: String? = null
        ) {
            send(Trace(sessionId, category, event, traceStatus, page, statusCode, statusMessage, documentType))
        }

        /** log in the order the lookup's OTP step passes it (the session first, the status code as errorCode). */
        fun log(
            sessionId: String,
            category: TraceCategory,
            event: TraceEvent,
            status: TraceStatus,
            page: TracePage?,
            errorCode: TraceStatusCode? = null,
            documentType: DocumentType? = null
        ) {
            send(Trace(sessionId, category, event, status, page, errorCode, null, documentType))
        }
    }
}
