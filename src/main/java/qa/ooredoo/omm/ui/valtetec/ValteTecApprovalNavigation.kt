/*
 * Moves from the list screen to approvals: if the fragment's view is resumed, it starts the
 * approval activity and finishes the current one, so pressing back does not return to the list.
 */
package qa.ooredoo.omm.ui.valtetec

import android.content.Intent
import kotlin.jvm.internal.Lambda
import kotlin.Function0

class ValteTecApprovalNavigation(private val fragment: ValteTecListFragment) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        run {
            if (fragment.viewLifecycleOwner.lifecycle.currentState
                == androidx.lifecycle.Lifecycle.State.RESUMED
            ) {
                fragment.requireActivity().apply {
                    startActivity(
                        Intent(
                            this,
                            ValteTecApprovalActivity::class.java
                        )
                    )
                    finish()
                }
            }
        }
    }
}
