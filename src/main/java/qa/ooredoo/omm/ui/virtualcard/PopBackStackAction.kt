/*
 * Pops the virtual card activity's back stack, but only while the review fragment's view is
 * resumed.
 */
package qa.ooredoo.omm.ui.virtualcard

import androidx.lifecycle.Lifecycle

class PopBackStackAction(
    private val fragment: VirtualCardReviewFragment
) : Function0<Unit> {
    override fun invoke() {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.activity as VirtualCardActivity).supportFragmentManager.popBackStack()
        }
    }
}
