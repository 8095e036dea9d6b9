/*
 * Ignores the Boolean it receives and shows the rewards dialog only while the fragment's view is
 * resumed and rewards is non-empty.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle

class ResumeRefreshHandler(
    private val fragment: TransferMethodFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if(fragment.rewards.isNotEmpty()){
                fragment.showRewardsDialog()
            }
        }
    }
}
