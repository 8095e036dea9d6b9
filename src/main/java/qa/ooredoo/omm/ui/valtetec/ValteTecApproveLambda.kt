/*
 * Logs the approve click through the fragment's view model. It then swaps a new QID verification
 * fragment with empty arguments into valteTecContainer and adds it to the back stack, so Back
 * undoes the swap.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R

/** Approve action of [ValteTecApprovalDetailsFragment]: opens the QID verification step. */
class ValteTecApproveLambda(
    private val fragment: ValteTecApprovalDetailsFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click",
            "btn_valtetec_approve_click",
            fragment.getAnalyticsKey("")
        )
        fragmentTransaction.replace(
            R.id.valteTecContainer,
            ValteTecApprovalVerifyQidFragment().apply { arguments = Bundle() },
            null
        )
        fragmentTransaction.addToBackStack(null)
        // A FragmentTransaction commits only once, so each instance of this lambda can run only
        // once.
        fragmentTransaction.commit()
    }
}
