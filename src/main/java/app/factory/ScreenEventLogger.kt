/*
 * Logs Firebase Analytics events for screens. One FirebaseAnalytics instance, created on first
 * use, is shared through AnalyticsHolder.
 */
package app.factory

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp
import analytics.AnalyticsHolder

class ScreenEventLogger {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logEvent(action: String?, idName: String, language: String?, screenName: String) {
        // Lazily create the shared analytics instance once
        if (AnalyticsHolder.instance == null) {
            // The outer check skips the lock once the instance exists. The inner check stops a
            // second thread that also saw null from creating another instance.
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    // FirebaseApp.getInstance() throws if the default Firebase app has not been
                    // initialized.
                    val appContextProvider = FirebaseApp.getInstance()
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(appContextProvider.applicationContext)
                }
            }
        }

        firebaseAnalytics = AnalyticsHolder.instance!!

        // Any other action, null included, takes the action branch. With idName home and language
        // en, a view logs event home with SCREEN_CLASS home_view_en; a null language gives
        // home_view_null.
        if (action == "view") {
            val screenView = idName + "_view_" + language
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenView)
            firebaseAnalytics.logEvent(idName, bundle)
        } else {
            // Handle 'action' events
            val screenAction = idName + "_action_" + language
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, screenAction)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
            }
            firebaseAnalytics.logEvent(idName, bundle)
        }
    }
}
