/*
 * Copies a received status string into the profile fragment's statusText.
 */
package qa.ooredoo.omm.ui.dashboard

class ProfileStringCallback(private val fragment: ProfileFragment) : (String) -> Unit {
    override fun invoke(statusText: String) {
        fragment.statusText = statusText
    }
}
