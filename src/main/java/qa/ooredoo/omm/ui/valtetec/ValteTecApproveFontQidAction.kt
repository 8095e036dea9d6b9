/*
 * Approve click on the FontQid step: it logs an analytics click and then moves on to the back-QID
 * fragment, hiding this fragment and keeping the step on the back stack.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import kotlin.jvm.internal.Lambda
import kotlin.Function0
import qa.ooredoo.omm.R

class ValteTecApproveFontQidAction(
    private val fragment: ValteTecApprovalVerifyFontQidFragment,
    private val fragmentTransaction: FragmentTransaction
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click", "btn_valtetec_approve_click",
            fragment.getAnalyticsKey("")
        )
        // No session action is set here, unlike the back-QID approve action.
        fragmentTransaction.replace(
            R.id.valteTecContainer, ValteTecApprovalVerifyBackQidFragment()
                .apply {
                    arguments = Bundle()
                }
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.hide(fragment)
        // Commit may be called only once per transaction, so the caller must supply a new
        // transaction for every click.
        fragmentTransaction.commit()
    }
}
