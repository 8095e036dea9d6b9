/*
 * Callback that appends a non-empty list of ValteTec sub-wallets to the shared ValteTecSession
 * model. If the fragment's view is RESUMED, it calls initValteTecApprovalState and opens
 * ValteTecListActivity.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel
import app.valtetec.ValteTecSession

internal class ProfileSubWalletsListener(private val fragment : ProfileFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A wrong argument type throws ClassCastException, and an empty list is ignored. Items are
        // appended, so entries already in subWalletsList stay. ProfileClickHandler calls
        // ValteTecSession.reset() before requesting this list.
        p1 as ArrayList<ValteTec>
        if (p1.size > 0) {
            val wVM = fragment.viewModel as WelcomeViewModel
            for (valteTec in p1) {
                ValteTecSession.valteTecModel.subWalletsList.add(valteTec)
            }

            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.viewModel as WelcomeViewModel).initValteTecApprovalState()
                val activity = fragment.requireActivity()
                activity.startActivity(Intent().setClassName(activity, "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity"))
            }
        }
    }
}
