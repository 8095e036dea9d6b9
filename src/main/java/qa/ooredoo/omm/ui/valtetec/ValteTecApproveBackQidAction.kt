/*
 * Approve click on the back-QID step: it logs an analytics click, records "approve" as the session
 * action, and then shows the review fragment in the container, hiding this fragment and keeping
 * the step on the back stack.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import kotlin.jvm.internal.Lambda
import kotlin.Function0
import qa.ooredoo.omm.R
import app.valtetec.ValteTecSession

class ValteTecApproveBackQidAction(
    private val fragment: ValteTecApprovalVerifyBackQidFragment,
    private val fragmentTransaction: FragmentTransaction
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click", "btn_valtetec_approve_click",
            fragment.getAnalyticsKey("")
        )
        ValteTecSession.setAction("approve")

        fragmentTransaction.replace(
            R.id.valteTecContainer, ValteTecReviewFragment().apply {
                arguments = Bundle()
            })
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.hide(fragment)
        // A FragmentTransaction can be committed only once, so each invocation needs a fresh,
        // uncommitted transaction from the caller.
        fragmentTransaction.commit()
    }
}
