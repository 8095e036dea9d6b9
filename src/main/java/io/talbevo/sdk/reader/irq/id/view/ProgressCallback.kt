/*
 * Forwards each progress value from the chip reader to the activity, storing it in progress before
 * the bar update.
 */
package io.talbevo.sdk.reader.irq.id.view

internal class ProgressCallback(val activity: NFCActivity) : ((Int) -> Unit) {
    override fun invoke(prog: Int) {
        activity.progress = prog
        activity.updateProgress(prog)
    }
}
