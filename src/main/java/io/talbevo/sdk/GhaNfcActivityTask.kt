/*
 * For the gha reader's NFCActivity: invoking it posts a runnable through runOnUiThread that shows
 * the timeout dialog, so callers on any thread can trigger it.
 */
package io.talbevo.sdk

import io.talbevo.sdk.reader.gha.id.view.NFCActivity

internal class GhaNfcActivityTask(
    val activity: NFCActivity,
) : () -> Unit {
    override fun invoke() {
        postToMainThread()
    }
}

private fun GhaNfcActivityTask.postToMainThread() =
    activity.runOnUiThread(NfcResetRunnable(activity))

private fun NfcResetRunnable(activity: NFCActivity): Runnable = Runnable {
    activity.showTimeoutDialog()
}
