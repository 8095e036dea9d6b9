/*
 * Saves the message to fragment.pendingMessage only while the view lifecycle is RESUMED; otherwise
 * it is discarded.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle

class HomeResumedStringHandler(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.pendingMessage = message
        }
    }
}
