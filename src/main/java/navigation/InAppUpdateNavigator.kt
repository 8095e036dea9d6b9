package navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import qa.ooredoo.omm.ui.splashscreen.InAppUpdateActivity

/**
 * Opens the update screen with the flags of the app-version answer; its result comes back to the
 * given launcher (the splash screen's forceUpdateLauncher).
 */
object InAppUpdateNavigator {
    fun open(
        activity: Activity,
        restrictAccess: Boolean,
        newVersionRecommended: Boolean,
        newVersionUrl: String,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(activity, InAppUpdateActivity::class.java)
        intent.putExtra("RESTRICTED_ACCESS", restrictAccess)
        intent.putExtra("NEW_VERSION_RECOM", newVersionRecommended)
        intent.putExtra("NEW_VERSION_URL", newVersionUrl)
        launcher.launch(intent)
    }
}
