/*
 * A function object that, when invoked, posts a runnable to the activity's UI thread to show its
 * timeout dialog, so any thread may call it.
 */
package io.talbevo.sdk

internal class ActivityUiTask(
    val activity: UaeIdReaderActivity
) : () -> Unit {
    override fun invoke() {
        postToMainThread()
    }
}

private fun ActivityUiTask.postToMainThread() =
    activity.runOnUiThread(TaskRunnable(activity))

private fun TaskRunnable(activity: UaeIdReaderActivity): Runnable = Runnable {
    activity.showTimeoutDialog()
}
