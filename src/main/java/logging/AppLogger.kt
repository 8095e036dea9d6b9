package logging

import android.util.Log

/** The app's debug log (logcat, tag "AppLogger"); the permission helper notes refusals here. */
object AppLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("AppLogger", message)
    }
}
