package io.talbevo.sdk

import io.talbevo.sdk.reader.nld.dl.view.NFCActivity

/** The driving licence reader's reading timeout: the timer calls back on its own thread, the dialog shows on the UI thread. */
internal class NfcDlUiCallback(private val activity: NFCActivity) : () -> Unit {
    override fun invoke() = activity.runOnUiThread { activity.showTimeoutDialog() }
}
