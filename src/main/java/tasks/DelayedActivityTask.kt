package tasks

import android.app.Activity
import app.util.CommonUtils

/**
 * A task posted to run on an activity a moment later. Kind 1, which CommonUtils.scheduleDelayedTask
 * posts after a failed OTP, closes the soft keyboard so the field's error shows.
 */
class DelayedActivityTask(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> CommonUtils.hideKeyboard(activity)
        }
    }
}
