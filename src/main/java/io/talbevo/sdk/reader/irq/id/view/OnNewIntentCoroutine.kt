/*
 * Performs one chip read for a discovered tag, invoked from NFCActivity's IO coroutine. It sends a
 * START trace, reads the chip with the activity's document number, birth date and expiry date
 * while ProgressCallback updates the bars, then passes the result to NFCActivity.readChip for
 * upload. Read failures are sorted by type: chip validation ends the activity with an error, BAC
 * authentication failure shows the mismatch dialog, and anything else briefly shows the error view
 * and may resume the paused timer.
 */
package io.talbevo.sdk.reader.irq.id.view

import android.nfc.Tag
import android.nfc.TagLostException
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import io.talbevo.sdk.PassportData
import io.talbevo.sdk.PassportReader3
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.domain.model.DocumentType
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import java.io.IOException

internal class OnNewIntentCoroutine(private val activity: NFCActivity) {

    suspend operator fun invoke(tag: Tag) {
        try {
            val session = activity.sharedPreferences.getString("key_session_id").orEmpty()
            Trace.send(
                Trace(
                    sessionId = session,
                    category = TraceCategory.ENROLLMENT,
                    event = TraceEvent.START,
                    status = TraceStatus.SUCCESS,
                    page = TracePage.READ,
                    documentType = DocumentType.IRQ_ID
                )
            )

            // Document number, birth date, expiry date is the order in which the reader receives
            // the access values.
            val accessData =
                arrayOf(activity.documentNumber, activity.dateOfBirth, activity.dateOfExpiry)
            val chip: PassportData = PassportReader3.readPassport(
                tag,
                accessData,
                ProgressCallback(activity)
            )

            // Upload failures are caught inside readChip, so the catch below deals with failures
            // from tracing and reading.
            activity.readChip(chip)
            return
        } catch (se: Exception) {
            // For every failure the progress view is hidden on the UI thread first.
            activity.runOnUiThread {
                activity.binding.progressView.visibility = View.GONE
            }
            se.message
            // A chip validation failure is final: it is traced and the activity finishes with an
            // error, skipping the logging and the error view below.
            if (se is ChipValidationFailedException) {
                val session = activity.sharedPreferences.getString("key_session_id").orEmpty()
                Trace.send(
                    Trace(
                        sessionId = session,
                        category = TraceCategory.ENROLLMENT,
                        event = TraceEvent.COMPLETE,
                        status = TraceStatus.FAILURE,
                        statusCode = TraceStatusCode.READ_CHIP_VALIDATION_FAILED,
                        page = TracePage.READ,
                        documentType = DocumentType.IRQ_ID
                    )
                )
                activity.finishWithError(ReadingError.CHIP_VALIDATION_FAILED, null)
                return
            }
            // Walks to the deepest cause, stopping when a cause refers to itself, so a disconnect
            // wrapped in other exceptions is still recognised.
            var cause: Throwable = se
            while (cause.cause != null && cause.cause != cause) {
                cause = cause.cause!!
            }
            // A lost or interrupted connection is only traced; any other error is logged with its
            // stack trace and the token.
            if (cause is IOException || cause is TagLostException) {
                val session = activity.sharedPreferences.getString("key_session_id").orEmpty()
                Trace.send(
                    Trace(
                        sessionId = session,
                        category = TraceCategory.ENROLLMENT,
                        event = TraceEvent.COMPLETE,
                        status = TraceStatus.FAILURE,
                        statusCode = TraceStatusCode.READ_DOCUMENT_DISCONNECTED,
                        page = TracePage.READ,
                        documentType = DocumentType.IRQ_ID
                    )
                )
            } else {
                activity.errorLogger.logError(
                    activity.getToken(),
                    Log.getStackTraceString(se),
                    "ID reader: error while fetching nfc data"
                )
            }

            // BAC authentication failure is shown as the data mismatch dialog; other errors show
            // the temporary error view so the user can present the card again.
            if (se is BACAuthenticationException) {
                activity.runOnUiThread {
                    activity.showDataMismatchDialog()
                }
            } else {
                activity.runOnUiThread {
                    showErrorViewDelayed()
                }
            }
        }
    }

    /**
     * Show the error view for a short time
     */
    private fun showErrorViewDelayed() {
        // The error view stays for 2500 ms, after which hideErrorView removes it on the main
        // looper.
        activity.binding.errorView.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            hideErrorView()
        }, 2500)
    }

    private fun hideErrorView() {
        activity.binding.errorView.visibility = View.GONE
        // The timer resumes only when neither the progress nor the success view is showing, so a
        // read that started or succeeded during the delay keeps it paused.
        if (activity.binding.progressView.visibility == View.GONE
            && activity.binding.successView.visibility == View.GONE) {
            activity.timeoutTimer?.resume()
        }
    }
}
