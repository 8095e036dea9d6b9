/*
 * Adapts an untyped activity-result callback for MediaAccessHelper: the result is cast to
 * ActivityResult and passed to the owner's handleActivityResult along with the three stored
 * listeners and the camera flag.
 */
package app.permissions

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(
    val owner: MediaAccessHelper,
    val resultListener: (Uri) -> Unit,
    val listenerWithoutIntent: () -> Unit,
    val cancelListener: () -> Unit,
    val cameraFlag: String,
    val variant: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(output: Any) {
        // Any output that is not an ActivityResult throws ClassCastException here.
        val result = output as ActivityResult
        when (variant) {
            0 -> owner.handleActivityResult(result, resultListener, listenerWithoutIntent, cancelListener, cameraFlag)
            else -> owner.handleActivityResult(result, resultListener, listenerWithoutIntent, cancelListener, cameraFlag)
        }
    }
}
