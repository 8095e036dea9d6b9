/*
 * Handles a failed NFC data post on the activity. invoke builds a fresh instance through create
 * and runs invokeSuspend. invokeSuspend resets the progress images to gray, hides the scan views
 * and passes the exception to WidgetMessage. For an ApiException it also records a failure trace,
 * and two document-validation messages also open the invalid-document error.
 */
package io.talbevo.sdk

import android.view.View
import ce.asnej5TfiP
import ce.uiwer784BI
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.reader.sen.id.view.NFCActivity
import kotlin.Function2
import kotlin.coroutines.Continuation

@asnej5TfiP(c = "io.talbevo.sdk.reader.sen.id.view.NFCActivity\$postData\$3", f = "NFCActivity.kt", l = [], m = "invokeSuspend")
internal class NfcPostDataErrorTask(
    val activity: NFCActivity,
    val exception: Exception,
    completion: Continuation<in NfcPostDataErrorTask>?
) : uiwer784BI(2, completion), Function2 {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // create ignores the scope argument, and the second argument must be a Continuation or the
        // cast throws.
        return (create(scope, continuation as Continuation<*>) as NfcPostDataErrorTask).invokeSuspend(Unit)

    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return NfcPostDataErrorTask(activity, exception, completion as Continuation<in NfcPostDataErrorTask>)
    }

    override fun invokeSuspend(result: Any?): Any? {

        activity.progressBars.forEach {
            it.setImageResource(R.drawable.uq_core_progress_gray)
        }
        activity.binding.scanAnimation.visibility = View.GONE
        activity.binding.scanInstructions.visibility = View.GONE
        activity.binding.scanProgress.visibility = View.GONE

        val appContext = activity.applicationContext
        WidgetMessage(appContext).handleError(activity, exception, true)

        if (exception is ApiException) {
            // The session id falls back to an empty string. Both validation messages map to
            // READ_DOCUMENT_VALIDATION_FAILED and anything else maps to UNEXPECTED_ERROR. A null
            // or blank errorReason is sent as null.
            val traceRef = Trace(
                activity.sharedPreferences.getString("key_session_id") ?: "",
                TraceCategory.ENROLLMENT,
                TraceEvent.COMPLETE,
                TraceStatus.FAILURE,
                TracePage.READ,
                when (exception.errorMessage) {
                    "READ_DOCUMENT_INVALID_SIGNATURE" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                    "READ_DOCUMENT_VALIDATION_FAILED" -> TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED
                    else -> {
                        TraceStatusCode.UNEXPECTED_ERROR
                    }
                },
                exception.errorReason.takeIf { !exception.errorReason.isNullOrBlank() },
                DocumentType.SEN_ID
            )
            TracingExecutor.getInstance().set(traceRef)

            // Other ApiException messages, and exceptions that are not ApiException, get only the
            // WidgetMessage handling above.
            if (exception.errorMessage == "READ_DOCUMENT_INVALID_SIGNATURE" || exception.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED") {
                activity.showError(
                    ErrorType.READING_INVALID_DOCUMENT,
                    null
                )
            }
        }
        // Returning Unit finishes the task without suspending.
        return Unit
    }
}
