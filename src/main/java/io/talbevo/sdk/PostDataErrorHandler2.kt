/*
 * Resets the NFC licence reader's screen after a failed upload and passes the error to
 * ApiErrorHandler. For an ApiException it also sends a failed-enrollment trace for the read page.
 * The activity is finished only when the server reports a document validation failure, and it
 * stays open for any other error.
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
import io.talbevo.sdk.reader.nld.dl.view.NFCActivity
import kotlinx.coroutines.CoroutineScope

/** The licence reader's step after a failed upload, run on the main dispatcher as withContext's block. */
class PostDataErrorHandler2(private val activity: NFCActivity, private val error: Exception) : suspend (CoroutineScope) -> Unit {

    /**
     * handle does not suspend, so it runs straight through in the caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope) = handle()

    fun handle() {
        // Progress is zeroed both in the activity's field and in its progress bar, and the
        // loading, help and content views are hidden before the error is shown.
        activity.progress = 0
        activity.binding.progressBar.progress = 0
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.helpView.visibility = View.GONE
        activity.binding.contentView.visibility = View.GONE
        ApiErrorHandler(activity.applicationContext).also { apiErrorHandler ->
            apiErrorHandler.handleError(activity, error, true)
        }
        if (error is ApiException) {
            // A missing session id is sent as an empty string rather than skipping the trace.
            val sessionId = activity.sharedPreferences.getValue("key_session_id") ?: ""
            // Only "READ_DOCUMENT_VALIDATION_FAILED" gets its own status code, and every other
            // message is reported as UNEXPECTED_ERROR. A blank errorReason is sent as a null
            // statusMessage.
            val trace = Trace(
                sessionId = sessionId,
                category = TraceCategory.ENROLLMENT,
                event = TraceEvent.COMPLETE,
                status = TraceStatus.FAILURE,
                page = TracePage.READ,
                statusCode = when (error.errorMessage) {
                    "READ_DOCUMENT_VALIDATION_FAILED" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                    else -> TraceStatusCode.UNEXPECTED_ERROR
                },
                statusMessage = error.errorReason.ifBlank { null },
                documentType = DocumentType.NLD_DL
            )
            TracingExecutor.getInstance().execute(trace)
            // Any other error message leaves the activity open after ApiErrorHandler has handled
            // it.
            when (error.errorMessage) {
                "READ_DOCUMENT_VALIDATION_FAILED" -> {
                    activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
                }
            }
        }
    }
}
