/*
 * Handles a failed document read on the NFC screen: it turns the progress indicators gray, hides
 * the read progress, status and hint views, and passes the error to ApiErrorHandler. For an
 * ApiException it also logs a failure trace for the read page. For the two document-validation
 * messages it closes the activity with READING_INVALID_DOCUMENT.
 */
package io.talbevo.sdk

import android.content.Context
import android.view.View
import io.talbevo.sdk.R
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.reader.dza.id.view.NFCActivity

class PostDataErrorTask(private val activity: NFCActivity, private val error: Exception) {

    fun run() {
        // It changes views directly, so run must be called on the main thread.
        activity.progressBars.forEach {
            it.setImageResource(R.drawable.uq_core_progress_gray)
        }
        activity.binding.readProgressView.visibility = View.GONE
        activity.binding.readStatusView.visibility = View.GONE
        activity.binding.readHintView.visibility = View.GONE
        val errorHandler = ApiErrorHandler(activity.applicationContext)
        errorHandler.handleError(activity, error, true)

        if (error is ApiException) {
            // Both validation messages map to READ_DOCUMENT_VALIDATION_FAILED and any other
            // message to UNEXPECTED_ERROR; a blank reason becomes a null status message.
            val trace = Trace(
                activity.sharedPreferences.getString("key_session_id") ?: "",
                category = TraceCategory.ENROLLMENT,
                event = TraceEvent.COMPLETE,
                status = TraceStatus.FAILURE,
                page = TracePage.READ,
                statusCode = when(error.errorMessage)  {
                    "READ_DOCUMENT_INVALID_SIGNATURE" -> {
                        TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                    }
                    "READ_DOCUMENT_VALIDATION_FAILED" -> {
                        TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                    }
                    else -> { TraceStatusCode.UNEXPECTED_ERROR }
                },
                statusMessage = error.errorReason.takeIf { it.isNotBlank() },
                DocumentType.DZA_ID
            )
            TraceLog.getInstance().log(trace)

            // Only these two messages finish the activity; other API errors leave it open after
            // ApiErrorHandler has run.
            if (error.errorMessage == "READ_DOCUMENT_INVALID_SIGNATURE" || error.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED") {
                activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
            }
        }

    }
}
