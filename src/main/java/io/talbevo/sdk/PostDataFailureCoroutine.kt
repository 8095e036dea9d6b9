/*
 * Resets the NFC reading screen after a failed data post, then reports the failure. It greys every
 * progress indicator and hides the error, retry and help views before passing the exception to
 * ApiErrorHandler. For an ApiException it also records a failed enrollment trace for the read
 * page. On either document-validation error code, it finishes the activity with an
 * invalid-document error.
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
import io.talbevo.sdk.reader.irq.id.view.NFCActivity

internal class PostDataFailureCoroutine(
    private val activity: NFCActivity,
    private val exception: Exception
) {
    suspend operator fun invoke() {
        activity.progressBars.forEach { it.setImageResource(R.drawable.uq_core_progress_gray) }
        activity.binding.apply {
            errorView.visibility = View.GONE
            retryView.visibility = View.GONE
            helpView.visibility = View.GONE
        }

        ApiErrorHandler(activity.applicationContext).handleError(activity, exception, true)
        // Only an ApiException is traced. A missing stored session id is sent as an empty string,
        // and a blank errorReason as null.
        when(exception){
            is ApiException -> {

                // Hands the failure trace to the shared tracing executor
                Trace.trace(
                    Trace(
                        sessionId = activity.sharedPreferences.getString("key_session_id") ?: "",
                        category = TraceCategory.ENROLLMENT,
                        event = TraceEvent.COMPLETE,
                        status = TraceStatus.FAILURE,
                        page = TracePage.READ,
                        statusCode = when (exception.errorMessage) {
                            "READ_DOCUMENT_INVALID_SIGNATURE" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                            "READ_DOCUMENT_VALIDATION_FAILED" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                            else -> TraceStatusCode.UNEXPECTED_ERROR
                        },
                        errorMessage = exception.errorReason.ifBlank { null },
                        documentType = DocumentType.IRQ_ID
                    )
                )

                // Both codes map to the same trace status above and end the activity; any other
                // API error leaves it open.
                if (exception.errorMessage.equals("READ_DOCUMENT_INVALID_SIGNATURE")
                    || exception.errorMessage.equals("READ_DOCUMENT_VALIDATION_FAILED")
                ) {
                    activity.finishWithError(ErrorType.READING_INVALID_DOCUMENT, null)
                }
            }
        }
    }
}
