package actions

import com.google.firebase.messaging.RemoteMessage
import qa.ooredoo.omm.FirebaseService
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.NotificationHost

/**
 * Posted on the main looper by FirebaseService (kind 24) for a push that arrives while the app is
 * resumed: shows it on the registered listener. Missing keys become empty strings: extra from
 * "_sd", body from "notification" then "text", notifyType, spare1 and spare2. With no listener
 * registered the push is dropped.
 */
class ActionTask(
    private val message: RemoteMessage,
    private val kind: Int,
    private val service: FirebaseService
) : Runnable {
    override fun run() {
        val data = message.data
        val extra = data["_sd"] ?: ""
        val body = data["notification"] ?: data["text"] ?: ""
        val notifyType = data["notifyType"] ?: ""
        val spare1 = data["spare1"] ?: ""
        val spare2 = data["spare2"] ?: ""
        val listener = FirebaseService.messageListener ?: return
        val appName = service.resources.getString(R.string.app_name)
        (listener as NotificationHost).showNotification(appName, body, notifyType, spare1, spare2, extra)
    }
}
