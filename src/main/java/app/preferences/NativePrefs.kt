package app.preferences

import android.content.SharedPreferences

/**
 * The application-wide preferences that OoredooApplication opens at start (its nativePrefs stands
 * here), so that EncryptedPrefs reads them without naming the application.
 */
object NativePrefs {
    @JvmStatic
    var nativePrefs: SharedPreferences? = null
}
