/*
 * For the irq reader's NFCActivity: invoking it posts a runnable through runOnUiThread that shows
 * the timeout dialog, so callers on any thread can trigger it.
 */
package io.talbevo.sdk

import io.talbevo.sdk.reader.irq.id.view.NFCActivity

internal class IrqNfcActivityTask(
    val activity: NFCActivity,
) : () -> Unit {
    override fun invoke() {
        postToMainThread()
    }
}

private fun IrqNfcActivityTask.postToMainThread() =
    activity.runOnUiThread(IrqNfcResetRunnable(activity))

private fun IrqNfcResetRunnable(activity: NFCActivity): Runnable = Runnable {
    activity.showTimeoutDialog()
}
