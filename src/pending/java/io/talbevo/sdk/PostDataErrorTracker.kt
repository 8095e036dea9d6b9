/*
 * Handles an exception on the NFC reading screen. report() turns the activity's progress images
 * gray, hides three bound views and passes the exception to ApiErrorHandler. Only for an
 * ApiException does it then log a failed enrollment-complete trace on the READ page. If the error
 * message is READ_DOCUMENT_VALIDATION_FAILED, it also finishes the activity with
 * READING_INVALID_DOCUMENT.
 */
package io.talbevo.sdk

import android.view.View
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.reader.omn.id.view.NFCActivity

class PostDataErrorTracker(val activity: NFCActivity, val exception: Exception) {

    fun report() {
        activity.progressBars.forEach { it.setImageResource(R.drawable.uq_core_progress_gray) }
        activity.binding.j.visibility = View.GONE
        activity.binding.k.visibility = View.GONE
        activity.binding.h.visibility = View.GONE

        ApiErrorHandler(activity.applicationContext)
            .handleError(activity, exception, true)

        if (exception !is ApiException) {
            return
        }

        // The session id falls back to an empty string when none is stored. The message is null
        // when errorReason is blank, and any error message other than the validation failure maps
        // to UNEXPECTED_ERROR.
        val trace = Trace(
            sessionId = PreferenceStore
                .getString(activity.sharedPreferences, "key_session_id") ?: "",
            category = TraceCategory.ENROLLMENT,
            event = TraceEvent.COMPLETE,
            status = TraceStatus.FAILURE,
            page = TracePage.READ,
            statusCode = when (exception.errorMessage) {
                "READ_DOCUMENT_VALIDATION_FAILED" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                else -> TraceStatusCode.UNEXPECTED_ERROR
            },
            message = exception.errorReason.takeIf { it.isNotBlank() },
            type = activity.document.documentType
        )
        TraceLog.getInstance().log(trace)

        // Other ApiExceptions leave the activity open after the handler has run and the trace has
        // been logged.
        if (exception.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED") {
            activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
        }
    }
}
