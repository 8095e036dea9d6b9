/*
 * Receives push messages and new registration tokens and hands them to the Swrve SDK. For each
 * message, the data is copied into a Bundle along with the provider message id and sent time. It
 * is passed on only if it carries a push id and has not been processed before, and failures in
 * that step are logged rather than thrown. Separately, when the message has data, the app is
 * resumed and a listener is registered, an ActionTask is posted to the main thread.
 */
package qa.ooredoo.omm

import actions.ActionTask
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.FirebaseMessagingService
import com.swrve.sdk.SwrveHelper
import com.swrve.sdk.SwrveLogger
import com.swrve.sdk.SwrvePushManagerImp
import com.swrve.sdk.SwrveSDK
import qa.ooredoo.omm.ui.common.ItemDismissable
import com.google.firebase.messaging.RemoteMessage

class FirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Forwarding errors are caught so the listener step below still runs.
        try {
            remoteMessage.data?.let { data ->
                forwardToSwrve(remoteMessage, data, remoteMessage.bundle)
            }
        } catch (e: Exception) {
            SwrveLogger.e("SwrveFirebaseMessagingService exception: ", e)
        }

        if (!remoteMessage.data.isEmpty() &&
            OoredooApplication.lifecycleState == Lifecycle.State.RESUMED &&
            messageListener != null
        ) {
            // Posting to the main looper moves the task onto the UI thread, since this callback
            // runs on a background thread.
            Handler(Looper.getMainLooper()).post(ActionTask(remoteMessage, 24, this))
        }
    }

    private fun forwardToSwrve(remoteMessage: RemoteMessage, data: Map<String, String>, rawBundle: BaseBundle) {
        SwrveLogger.i("SwrveSDK Received Firebase remote message: %s" + remoteMessage.data)

        val swrveBundle = Bundle()
        for ((key, value) in data) {
            swrveBundle.putString(key, value)
        }

        // The message id prefers google.message_id and falls back to message_id.
        swrveBundle.putString(
            "provider.message_id",
            rawBundle.getString("google.message_id") ?: rawBundle.getString("message_id")
        )
        // Sent time may arrive as a Long or a String; a String such as "abc" that does not parse
        // becomes 0, as does a missing value or any other type.
        val sentTime = when (val sentTimeRaw = rawBundle["google.sent_time"]) {
            is Long -> sentTimeRaw
            is String -> sentTimeRaw.toLongOrNull() ?: sentTimeRaw.toString().let { 0L }
            else -> 0L
        }
        swrveBundle.putString("provider.sent_time", sentTime.toString())

        // The push id comes from _p, falling back to _sp; if both are empty, the message is
        // dropped.
        var pushId = swrveBundle["_p"]?.toString()
        if (SwrveHelper.isNullOrEmpty(pushId)) {
            pushId = swrveBundle["_sp"]?.toString()
        }
        if (!SwrveHelper.isNotNullOrEmpty(pushId)) {
            SwrveLogger.i("SwrveSDK Received Push: but not processing as it doesn't contain: %s or %s", "_p", "_sp")
            return
        }
        // isDupe checks the raw data against messages already processed, so a redelivered push is
        // not handled twice.
        if (SwrvePushManagerImp.isDupe(this, remoteMessage.data)) {
            SwrveLogger.i("SwrveSDK Received Push: but not processing as _sid has been processed before.")
            return
        }
        SwrvePushManagerImp(this).processMessage(swrveBundle)
    }

    override fun onNewToken(token: String) {
        val sdk = SwrveSDK.getInstance()
        if (sdk is SwrveSDK) {
            sdk.setRegistrationId(token)
        } else {
            SwrveLogger.e("Could not notify the SDK of a new token.")
        }
        Log.d("FIREBASE_TAG", "Refreshed token")
        // When the SDK instance exists, its creation is checked and the token is set a second time
        // on a freshly fetched instance.
        if (sdk is SwrveSDK) {
            SwrveSDK.checkInstanceCreated()
            SwrveSDK.getInstance().setRegistrationId(token)
        }
    }

    companion object {
        /**
         * Delegates to the holder's property, so reads and writes here go to that shared field.
         */
        var messageListener: ItemDismissable? by qa.ooredoo.omm.ui.base.MessageListenerHolder::messageListener
    }
}
