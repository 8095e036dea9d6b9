/*
 * Handles the approve click on the QID verification screen by logging it and then replacing the
 * ValteTec container with the next approval step, chosen from the shared ValteTecSession data.
 * Both branches add the change to the back stack and set the current fragment as primary
 * navigation fragment, so Back returns to this screen.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.valtetec.ValteTecSession

class ValteTecApproveNavigationAction(
    private val fragment: ValteTecApprovalVerifyQidFragment,
    private val fragmentTransaction: FragmentTransaction
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click", "btn_valtetec_approve_click", fragment.getAnalyticsKey(
                ""
            )
        )
        ValteTecSession.data.approvedKycData
        // A comprehensive CDD customer with a picture on file goes straight to the front QID check
        if (ValteTecSession.data.isComprehensiveCDDA && ValteTecSession.data.customerPicture != "") {
            // The transaction is committed here, and a FragmentTransaction can be committed only
            // once, so each instance handles a single click.
            fragmentTransaction
                .replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalVerifyFontQidFragment().apply { arguments = Bundle() }
                )
                .addToBackStack(null)
                .setPrimaryNavigationFragment(fragment)
                .commit()
        } else {
            // Without a stored picture, or when the customer is not comprehensive CDD, a front
            // picture is taken first.
            fragmentTransaction
                .replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalTakeFrontPicFragment().apply { arguments = Bundle() }
                )
                .addToBackStack(null)
                .setPrimaryNavigationFragment(fragment)
                .commit()
        }
        return Unit
    }
}
