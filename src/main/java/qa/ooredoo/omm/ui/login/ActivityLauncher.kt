package qa.ooredoo.omm.ui.login

import android.app.Activity
import android.os.Bundle
import android.content.Intent

/** Opens a screen with the given extras, written from LoginActivity's calls. */
object ActivityLauncher {
    fun start(activity: Activity, destinationClass: Class<*>, leftToRight: Boolean = false, extras: Bundle? = null) {
        val intent = Intent(activity, destinationClass)
        if (extras != null) intent.putExtras(extras)
        activity.startActivity(intent)
        // Screens that continue a flow slide in from the right; others use the default animation.
        if (leftToRight) activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }
}
