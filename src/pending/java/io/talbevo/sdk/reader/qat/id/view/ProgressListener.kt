/*
 * Passes chip-read progress to NFCActivity, storing the value before updating its bars.
 */
package io.talbevo.sdk.reader.qat.id.view

internal class ProgressListener(private val activity: NFCActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.run {
            this.progress = progress
            updateProgress(this.progress)
        }
    }
}
