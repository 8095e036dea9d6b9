/*
 * Handles a failure after reading the document. It resets the activity's progress bars to grey,
 * hides the progress, loading and status views, and passes the exception to ApiErrorHandler. For
 * an ApiException it also records a failed read trace, and for a validation failure it finishes
 * the activity with an invalid-document error.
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
import io.talbevo.sdk.reader.sau.id.view.NFCActivity

final class PostDataErrorHandler(
    private val activity: NFCActivity,
    private val exception: Exception
) {
    suspend operator fun invoke() {
        for (progressBar in activity.progressBars) {
            progressBar.setImageResource(R.drawable.uq_core_progress_gray)
        }
        activity.binding.progressContainer.setVisibility(View.GONE)
        activity.binding.loadingIndicator.setVisibility(View.GONE)
        activity.binding.statusContainer.setVisibility(View.GONE)

        ApiErrorHandler(activity.applicationContext).handleError(activity, exception, true)
        // Only an ApiException goes on to tracing; from here on, exception is smart-cast, which
        // gives access to errorMessage and errorReason.
        if (exception !is ApiException) return
        // A missing session id falls back to an empty string rather than skipping the trace.
        val sessionId = PreferenceStore.readString(activity.sharedPreferences, "key_session_id") ?: ""
        TraceLog.instance.record(
            Trace(
                sessionId, TraceCategory.ENROLLMENT,
                TraceEvent.COMPLETE, TraceStatus.FAILURE,
                TracePage.READ,
                if (exception.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED")
                    TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                else TraceStatusCode.UNEXPECTED_ERROR,
                if (!exception.errorReason.isBlank()) exception.errorReason else null,
                DocumentType.SAU_ID
            )
        )
        // The same message check that picked the trace status code decides whether the activity is
        // finished here.
        if (exception.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED") {
            activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
        }
    }
}
