/*
 * Reads one discovered tag with the activity's access values and uploads the result through
 * NFCActivity.readNfcData. A chip validation failure traces the failure and finishes the activity.
 * For other failures the innermost cause decides whether the failure is traced as a disconnect or
 * sent to the error logger. A BAC authentication failure then shows a data mismatch dialog that
 * continues with the skip result. Any other failure shows the error view for 2.5 seconds, after
 * which the countdown may resume.
 */
package io.talbevo.sdk.reader.qat.id.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.nfc.Tag
import android.nfc.TagLostException
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.internal.measurement.v4

import io.talbevo.sdk.R
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import io.talbevo.sdk.QatIdChipReader
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.ReadingError

import java.io.IOException

internal class ReadingTask(
    private val this0: NFCActivity,
    private val tag: Tag
) {

    companion object {

        @Suppress("UNUSED_PARAMETER")
        private fun onContinueClicked(activity: NFCActivity, v: View?) {
            activity.dialog?.dismiss()
            activity.dialog = null
            // Continuing after a mismatch returns RESULT_FIRST_USER with an empty intent, the same
            // result the skip paths use.
            activity.setResult(Activity.RESULT_FIRST_USER, Intent())
            activity.finish()
        }

        private fun hideProcessingView(activity: NFCActivity) {
            activity.binding.progressView.visibility = View.GONE
        }

        private fun showDataMismatchDialog(activity: NFCActivity) {
            val view = activity.layoutInflater.inflate(R.layout.uq_core_alert_scan, null)

            view.findViewById<TextView>(R.id.title).text = activity.getString(R.string.uq_read_qat_id_error_data_mismatch_title)
            view.findViewById<TextView>(R.id.description).text = activity.getString(R.string.uq_read_qat_id_error_data_mismatch)
            view.findViewById<Button>(R.id.btnContinue).apply {
                setOnClickListener { onContinueClicked(activity, it) }
                text = activity.getString(R.string.uq_ok)
            }

            // Stored in the activity's dialog field so onDestroy and onBackPressed can see it.
            activity.dialog = Dialog(activity, R.style.uq_dialog_theme).apply {
                setContentView(view)
                setCancelable(false)
                window?.run {
                    v4.c(0, this)
                }
            }
            activity.dialog?.show()
        }

        private fun showStatusView(activity: NFCActivity) {
            activity.binding.errorView.visibility = View.VISIBLE
            // Hides the error view after 2500 ms on the main looper; the inner runOnUiThread runs
            // at once because it is already on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({

                activity.runOnUiThread {
                    hideStatusView(activity)
                }
            }, 2500L)
        }

        private fun hideStatusView(activity: NFCActivity) {
            activity.binding.errorView.visibility = View.GONE

            // Resumes the countdown only when neither the progress view nor the success view is
            // showing, meaning no read is running and none has succeeded.
            if (activity.binding.progressView.visibility == View.GONE &&
                activity.binding.successView.visibility == View.GONE) {
                activity.readingTimeout?.resume()
            }
        }
    }

    /**
     * Called on the IO dispatcher, so every UI change here is posted with runOnUiThread.
     */
    suspend operator fun invoke() {
        try {
            val trace = Trace(
                sessionId = this0.sharedPreferences.getString("key_session_id") ?: "",
                category = TraceCategory.ENROLLMENT,
                event = TraceEvent.START,
                status = TraceStatus.SUCCESS,
                page = TracePage.READ,
                documentType = DocumentType.QAT_ID,
            )
            TraceLog.getInstance().execute(trace)

            // The access values are passed in the order document number, date of birth, date of
            // expiry.
            val nfcData = QatIdChipReader.read(
                tag,
                arrayOf(this0.documentNumber, this0.dateOfBirth, this0.dateOfExpiry),
                ProgressListener(this0)
            )
            NFCActivity.readNfcData(this0, nfcData)
        } catch (e: Exception) {
            // The progress view is hidden for every failure before the case is decided.
            this0.runOnUiThread { hideProcessingView(this0) }

            if (e is ChipValidationFailedException) {
                val trace = Trace(
                    this0.sharedPreferences.getString("key_session_id") ?: "",
                    TraceCategory.ENROLLMENT,
                    TraceEvent.COMPLETE,
                    TraceStatus.FAILURE,
                    TracePage.READ,
                    TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                    e.message,
                    DocumentType.QAT_ID
                )
                TraceLog.getInstance().execute(trace)
                // The exception message goes only into the trace; the activity finishes without
                // one, and the return skips the logging and status view below.
                this0.finishWithError(ReadingError.CHIP_VALIDATION_FAILED, null)
                return
            }

            // Walk down to the innermost cause to tell a lost connection from other failures
            var rootCause: Throwable = e
            // The self-reference check stops the walk at a cause that points to itself. For
            // example, an exception wrapping an IOException ends at the IOException and is traced
            // as a disconnect.
            while (rootCause.cause != null && rootCause.cause != rootCause) {
                rootCause = rootCause.cause!!
            }

            // Connection losses are only traced, while every other failure sends its full stack
            // trace to the error logger with the session token.
            if (rootCause !is IOException && rootCause !is TagLostException) {
                this0.errorLogger.log(
                    this0.token,
                    Log.getStackTraceString(e),
                    "ID reader: error while fetching nfc data"
                )
            } else {
                val trace = Trace(
                    this0.sharedPreferences.getString("key_session_id") ?: "",
                    TraceCategory.ENROLLMENT,
                    TraceEvent.COMPLETE,
                    TraceStatus.FAILURE,
                    TracePage.READ,
                    TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                    null,
                    DocumentType.QAT_ID
                )
                TraceLog.getInstance().execute(trace)
            }

            // This check uses the outer exception, not the root cause found above.
            if (e is BACAuthenticationException) {
                this0.runOnUiThread { showDataMismatchDialog(this0) }
            } else {
                this0.runOnUiThread { showStatusView(this0) }
            }
        }
    }

}
