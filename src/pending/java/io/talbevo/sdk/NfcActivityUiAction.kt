/*
 * Wraps an NFCActivity as a no-argument function whose invocation posts refreshUi onto the
 * activity's UI thread, so it can be called from any thread.
 */
package io.talbevo.sdk

import io.talbevo.sdk.reader.tur.id.view.NFCActivity

internal class NfcActivityUiAction(private val activity: NFCActivity) : () -> Unit {

    override fun invoke() {
        updateUi()
    }

    fun updateUi() {
        activity.runOnUiThread {
            refreshView(
                activity = activity
            )
        }
    }

    companion object {
        fun refreshView(activity: NFCActivity) {
            activity.refreshUi()
        }
    }
}
