package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The one FirebaseAnalytics instance ScreenEventLogger creates on its first event, and the lock it
 * creates it under.
 */
object AnalyticsHolder {
    @Volatile
    var instance: FirebaseAnalytics? = null
    val lock = Any()
}
