package io.talbevo.sdk

import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import io.talbevo.sdk.core.TalbevoSDK

/**
 * Base of the SDK's screens: the access token of the running session, and ending a flow with a
 * [ReadingError] (RESULT_CANCELED with the error under "key_error").
 */
open class TalbevoBaseActivity : AppCompatActivity() {

    fun getToken(): String = TalbevoSDK.appContainer.preferenceStore.getString("key_token") ?: ""

    /** The token under the name the scanner's error report takes it by (the readers pass [getToken]). */
    fun getLoggingId(): String = getToken()

    open fun finishWithError(error: ReadingError, throwable: Throwable?) {
        setResult(RESULT_CANCELED, Intent().apply {
            putExtra("key_error", error)
            throwable?.message?.let { putExtra("key_error_message", it) }
        })
        finish()
    }

    /** Shows [message] and ends the flow with [error] once it is acknowledged. */
    fun handleError(error: ReadingError, message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.uq_ok) { dialog, _ ->
                dialog.dismiss()
                finishWithError(error, null)
            }
            .show()
    }
}
