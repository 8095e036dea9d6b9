/*
 * Serves as a no-argument callback that, when invoked, shows the NFC activity's timeout dialog on
 * the UI thread.
 */
package io.talbevo.sdk

import io.talbevo.sdk.reader.bhr.id.view.NFCActivity

class NfcActivityUiRefresher(private val activity: NFCActivity) : () -> Unit {
    fun scheduleUiRefresh() {
        // Runs at once when already on the UI thread, and otherwise posts the call there.
        activity.runOnUiThread { refreshUi(activity) }
    }

    override fun invoke() {
        scheduleUiRefresh()
    }

    companion object {
        @JvmStatic
        fun refreshUi(activity: NFCActivity) {
            activity.showTimeoutDialog()
        }
    }
}
