package qa.ooredoo.omm.ui.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The result of a screen started through BaseBottomSheetFragment.createResultLauncher: a result
 * other than cancelled (the search screens answer with their own codes, such as 18) hands its
 * intent to onResult; a cancelled one runs onCancel.
 */
class CameraResultCallback(
    private val key: String,
    private val onResult: (Intent) -> Unit,
    private val onEmpty: () -> Unit,
    private val onCancel: () -> Unit,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_CANCELED) {
            val data = result.data
            if (data == null) onEmpty() else onResult(data)
        } else {
            onCancel()
        }
    }
}
