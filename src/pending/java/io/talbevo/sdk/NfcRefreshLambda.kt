/*
 * Adapts an NFCActivity into a no-argument callback: invoke delegates to postRefresh, which queues
 * work on the UI thread, while refreshNfc shows the timeout dialog directly.
 */
package io.talbevo.sdk

import dd.AddedRecipientCount
import io.talbevo.sdk.reader.sau.id.view.NFCActivity
import kotlin.Function0
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 matches invoke, which only posts work to the UI thread.
 */
class NfcRefreshLambda(val activity: NFCActivity) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        postRefresh()
    }

    fun postRefresh() {
        // Called off the UI thread, this queues the runnable and returns before it runs.
        activity.runOnUiThread(AddedRecipientCount(0, activity))
    }

    companion object {
        @JvmStatic
        fun refreshNfc(activity: NFCActivity) {
            activity.showTimeoutDialog()
        }
    }

}
