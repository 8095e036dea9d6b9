package io.talbevo.sdk

import io.talbevo.sdk.reader.omn.id.view.NFCActivity

/** The Omani ID reader's reading timeout (CountdownTimer runs it on its own thread): the timeout dialog, on the UI thread. */
internal class NfcIdUiCallback(private val activity: NFCActivity) : () -> Unit {
    override fun invoke() = activity.runOnUiThread { activity.showForceReadingTimeoutDialog() }
}
