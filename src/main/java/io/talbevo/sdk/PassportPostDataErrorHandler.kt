/*
 * Handles a failed passport data upload on the NFC reading screen. handle first greys every
 * progress image and hides the reading views, then passes the exception to ApiErrorHandler. For an
 * ApiException, it also sends a failure Trace for the READ page with the session id stored in
 * preferences. When the error message reports an invalid signature or a failed validation, it
 * finishes the activity with READING_INVALID_DOCUMENT.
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
import io.talbevo.sdk.reader.passport.view.NFCActivity

internal class PassportPostDataErrorHandler(
    private val activity: NFCActivity,
    private val exception: Exception
) {
    fun handle() {
        // Reset the progress indicators and hide the reading views
        for (image in activity.progressBars) {
            image.setImageResource(R.drawable.uq_core_progress_gray)
        }
        activity.binding.readingProgress.visibility = View.GONE
        activity.binding.readingStatus.visibility = View.GONE
        activity.binding.readingInfo.visibility = View.GONE
        // Every exception goes through this generic handling, but only an ApiException gets the
        // tracing and finishing below.
        ApiErrorHandler(activity.applicationContext).handleError(activity, exception, true)
        if (exception is ApiException) {
            val errorMessage = (exception as ApiException).errorMessage
            // Without a stored session id, the trace is sent with an empty id.
            val sessionId =
                activity.sharedPreferences.getString("key_session_id")
                    ?: ""
            // Both document errors map to one status. For example, READ_DOCUMENT_INVALID_SIGNATURE
            // gives READ_DOCUMENT_VALIDATION_FAILED, while any other message gives
            // UNEXPECTED_ERROR.
            val detectionStatus = when (errorMessage) {
                "READ_DOCUMENT_INVALID_SIGNATURE" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                "READ_DOCUMENT_VALIDATION_FAILED" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                else -> TraceStatusCode.UNEXPECTED_ERROR
            }
            // A blank errorReason is sent as null rather than as empty text.
            Trace(
                sessionId,
                TraceCategory.ENROLLMENT,
                TraceEvent.COMPLETE,
                TraceStatus.FAILURE,
                TracePage.READ,
                detectionStatus,
                if (exception.errorReason.isNotBlank()) exception.errorReason else null,
                DocumentType.PASSPORT
            ).also {
                Trace.send(it)
            }

            // These are the same two messages as in the mapping above; for other API errors, this
            // handler does not finish the activity itself.
            if (exception.errorMessage == "READ_DOCUMENT_INVALID_SIGNATURE" || exception.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED") {
                activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
            }
        }
    }
}
