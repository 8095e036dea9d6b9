package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates to the Confirmation screen when eKYC UI data arrives while the view is resumed.
 */
class ConfirmationNavigationObserver(
    private val fragment: EKYCVideoStatusFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        // Data that arrives while the view is paused or stopped is dropped; no navigation is
        // queued for later.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_EKYCVideoStatusFragment_to_EKYCConfirmationFragment, null)
        }
        return Unit
    }
}
