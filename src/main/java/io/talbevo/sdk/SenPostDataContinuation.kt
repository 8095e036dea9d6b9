/*
 * Drives the end of the sen reader's NFC flow after an upload. On success, the progress step
 * advances; 400 ms later the progress view gives way to a done GIF, and 2500 ms after that the
 * activity finishes with RESULT_OK, both delays being posted to the main looper. On failure, the
 * bars turn grey, the reading views hide and the error handler reports the error. API errors are
 * also traced, and only the invalid-document codes end the flow.
 */
package io.talbevo.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.reader.sen.id.view.NFCActivity
import pl.droidsonroids.gif.GifDrawable

internal class SenPostDataContinuation(private val activity: NFCActivity) {

    // Advances the progress, then shows the done animation after a short delay.
    fun showNextProgress(): Boolean {
        // The pre-increment stores the new value in activity.progress before it is shown: a
        // progress of 2 becomes 3, and step 3 is displayed.
        activity.showProgress(++activity.progress)
        // Returns the result of postDelayed, which is true when the runnable was queued on the
        // main looper.
        return Handler(Looper.getMainLooper()).postDelayed({ showDoneAnimation(activity) }, 400)
    }

    companion object {
        fun showDoneAnimation(activity: NFCActivity) = with(activity.binding) {
            progressView.visibility = View.GONE
            doneView.visibility = View.VISIBLE
            animationView.setImageResource(R.raw.uq_core_animation_done)
            (animationView.drawable as GifDrawable).start()
            // The success result is set only after the done animation has had 2500 ms to play.
            Handler(Looper.getMainLooper()).postDelayed({ finishWithSuccess(activity) }, 2500)
        }

        fun finishWithSuccess(activity: NFCActivity) = with(activity) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

/** The reader's step after its chip files were uploaded (SenPostDataContinuation). */
internal fun postDataContinuation(activity: NFCActivity) = SenPostDataContinuation(activity).showNextProgress()

/**
 * The reader's step after the upload failed (NfcPostDataErrorTask): greys the bars, hides the reading
 * views, reports the error, and ends the flow when the server found the chip's data invalid.
 */
internal fun postDataError(activity: NFCActivity, exception: Exception) {
    activity.progressBars.forEach { it.setImageResource(R.drawable.uq_core_progress_gray) }
    with(activity.binding) { listOf(progressView, successView, errorView).forEach { it.visibility = View.GONE } }
    ApiErrorHandler(activity.applicationContext).handleError(activity, exception, true)
    // Non-API exceptions stop here: the handler reports them, but they produce no trace and do not
    // end the flow.
    if (exception !is ApiException) return
    // Either of these two server codes counts as an invalid document, which selects the
    // validation-failed status code and later ends the flow.
    val invalid = exception.errorMessage == "READ_DOCUMENT_INVALID_SIGNATURE" || exception.errorMessage == "READ_DOCUMENT_VALIDATION_FAILED"
    TraceLog.log(Trace(activity.sharedPreferences.getString("key_session_id") ?: "", TraceCategory.ENROLLMENT, TraceEvent.COMPLETE,
        TraceStatus.FAILURE, TracePage.READ, if (invalid) TraceStatusCode.READ_DOCUMENT_VALIDATION_FAILED else TraceStatusCode.UNEXPECTED_ERROR,
        exception.errorReason.takeIf { it.isNotBlank() }, DocumentType.SEN_ID))
    if (invalid) activity.finishWithError(ReadingError.READING_INVALID_DOCUMENT, null)
}
