/*
 * Resets the NFC screen after a failed data post: progress images turn gray and the posting views
 * are hidden before the shared API error handler runs. Only for an ApiException does it then log a
 * failed enrolment trace for the read page, and a READ_DOCUMENT_VALIDATION_FAILED message also
 * finishes the activity with an invalid-document error.
 */
package io.talbevo.sdk

import android.view.View
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.reader.bhr.id.view.NFCActivity

class NfcPostDataErrorHandler(private val activity: NFCActivity, private val error: Exception) {

    fun handle() {
        for (progressView in activity.progressBars) {
            progressView.setImageResource(R.drawable.uq_core_progress_gray)
        }
        activity.binding.postingIndicator.visibility = View.GONE
        activity.binding.postingMessage.visibility = View.GONE
        activity.binding.postingContainer.visibility = View.GONE
        ApiErrorHandler(activity.applicationContext).handleError(activity, error, true)
        if (error is ApiException) {
            // A missing session id is logged as an empty string instead of dropping the trace.
            val sessionId = activity.sharedPreferences.getString("key_session_id")
                ?: ""
            // Every message other than READ_DOCUMENT_VALIDATION_FAILED maps to UNEXPECTED_ERROR.
            val statusCode = when (error.errorMessage) {
                "READ_DOCUMENT_VALIDATION_FAILED" -> {
                    TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                }

                else -> {
                    TraceStatusCode.UNEXPECTED_ERROR
                }
            }
            // A blank error reason is sent as null.
            val trace = Trace(
                sessionId = sessionId,
                category = TraceCategory.ENROLLMENT,
                event = TraceEvent.COMPLETE,
                status = TraceStatus.FAILURE,
                page = TracePage.READ,
                statusCode = statusCode,
                errorMessage = error.errorReason.takeIf { !it.isBlank() },
                documentType = DocumentType.BHR_ID
            )
            TraceLog.getInstance().log(trace)

            if (error.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED") {
                activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
            }
        }
    }
}
