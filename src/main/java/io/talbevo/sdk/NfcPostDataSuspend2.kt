/*
 * Handles a failed post of GHA ID NFC data on the NFCActivity. It resets the progress images to
 * gray, hides three views and passes the error to ApiErrorHandler with back navigation. Only an
 * ApiException is then traced as an enrollment failure, and two of its messages also end the
 * activity with an invalid-document error.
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
import io.talbevo.sdk.reader.gha.id.view.NFCActivity

internal class NfcPostDataSuspend2(
    private val activity: NFCActivity,
    private val exception: java.lang.Exception
) {
    fun run() {
        activity.progressBars.forEach { progressBar ->
            progressBar.setImageResource(R.drawable.uq_core_progress_gray)
        }

        activity.binding.j.visibility = View.GONE
        activity.binding.k.visibility = View.GONE
        activity.binding.h.visibility = View.GONE


        ApiErrorHandler(
            activity.applicationContext,
        ).handleError(activity, exception, back = true)


        if (exception is ApiException) {
            // A missing session id falls back to an empty string, and a blank errorReason is sent
            // as null. Signature and validation failures share one status code.
            TraceLog.getInstance().record(
                Trace(
                    activity.sharedPreferences.getString("key_session_id").orEmpty(),
                    TraceCategory.ENROLLMENT,
                    TraceEvent.COMPLETE,
                    TraceStatus.FAILURE,
                    TracePage.READ,
                    when (exception.errorMessage) {
                        "READ_DOCUMENT_INVALID_SIGNATURE" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                        "READ_DOCUMENT_VALIDATION_FAILED" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                        else -> TraceStatusCode.UNEXPECTED_ERROR
                    },
                    exception.errorReason.ifBlank { null },
                    DocumentType.GHA_ID
                )
            )

            // Any other message leaves the activity open once ApiErrorHandler has run.
            when (exception.errorMessage) {
                "READ_DOCUMENT_INVALID_SIGNATURE" -> {
                    activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
                }

                "READ_DOCUMENT_VALIDATION_FAILED" -> {
                    activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
                }

                else -> {}
            }

        }
    }
}
