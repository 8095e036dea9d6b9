/*
 * A callable that shows the passport NFCActivity's timeout dialog, posted to the UI thread so that
 * it can be invoked from any thread.
 */
package io.talbevo.sdk

import io.talbevo.sdk.reader.passport.view.NFCActivity

internal class NfcUiRunner(private val activity: NFCActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            refreshNfcView(activity)
        }
    }

    companion object {
        private fun refreshNfcView(activity: NFCActivity) {
            activity.showTimeoutDialog()
        }
    }
}
