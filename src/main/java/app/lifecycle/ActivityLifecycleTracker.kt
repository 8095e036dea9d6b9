/*
 * Keeps the application's topActivity pointing at the Swrve conversation or in-app message screen
 * most recently resumed; every other lifecycle callback here is empty.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.swrve.sdk.SwrveInAppMessageActivity
import com.swrve.sdk.conversations.ui.ConversationActivity
import qa.ooredoo.omm.OoredooApplication

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // When any other activity resumes, topActivity is left as it was, so it still holds the
        // last Swrve screen that came to the front.
        if (activity is ConversationActivity || activity is SwrveInAppMessageActivity) {
            // Remember the Swrve activity currently in front.
            OoredooApplication.topActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
