/*
 * Sets the status bar colour and the light or dark style of its icons from the activity's current
 * night-mode setting. Every branch uses the same colour resource, and only the icon style changes
 * between modes.
 */
package io.talbevo.sdk

import android.app.Activity
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

object StatusBarStyler {

    fun applyStatusBarStyle(activity: Activity) {
        val decor = activity.window.decorView
        // Masking uiMode keeps only the night bits. If resources or configuration is null the
        // value is null, no branch matches, and the status bar is left unchanged.
        val nightModeFlags: Int? =
            activity.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // In night mode the light-status-bar style is turned off, so the icons are drawn
                // light.
                ViewCompat.getWindowInsetsController(decor)?.isAppearanceLightStatusBars = false
                activity.window.statusBarColor =
                    ContextCompat.getColor(activity, R.color.uq_status_bar_color)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                // If the insets controller is null, the icon style is skipped but the colour below
                // is still set.
                ViewCompat.getWindowInsetsController(decor)?.isAppearanceLightStatusBars = true
                activity.window.statusBarColor =
                    ContextCompat.getColor(activity, R.color.uq_status_bar_color)
            }

            // An undefined night mode is treated like day mode, with dark icons.
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                ViewCompat.getWindowInsetsController(decor)?.isAppearanceLightStatusBars = true
                activity.window.statusBarColor =
                    ContextCompat.getColor(activity, R.color.uq_status_bar_color)
            }
        }
    }

}
