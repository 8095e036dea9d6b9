/*
 * Callback that receives a list of pending ValteTec requests. When the list is non-empty, it
 * appends them to the shared ValteTecSession model and stores their count in both the model and
 * shared preferences. It then opens ValteTecListActivity, but only while the fragment's view
 * lifecycle is RESUMED. A result that arrives while the screen is paused or stopped is stored but
 * does not navigate.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel
import app.valtetec.ValteTecSession

internal class ProfilePendingApprovalsListener(private val fragment : ProfileFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // An argument that is not an ArrayList throws ClassCastException. An empty list changes
        // nothing.
        p1 as ArrayList<ValteTecRequests>
        if (p1.size > 0) {
            val wVM = fragment.viewModel as WelcomeViewModel
            for (valteTec in p1) {
                // The ?. call adds nothing when pendinSubWalletsList is null, while the count
                // below still uses the argument's size.
                ValteTecSession.valteTecModel.pendinSubWalletsList?.add(valteTec)
            }
            // The count replaces the previous value instead of adding to it. For example, a
            // three-item list stores 3 even if earlier items are still in the session list.
            ValteTecSession.valteTecModel.pendingValteTecReqCount = p1.size
            // The count is saved under "pendingApprovalValteTec", value first and key second.
            wVM.sharedPref.setInt(
                ValteTecSession.valteTecModel.pendingValteTecReqCount,
                "pendingApprovalValteTec"
            )
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.viewModel as WelcomeViewModel).initValteTecApprovalState()
                val activity = fragment.requireActivity()
                activity.startActivity(Intent().setClassName(activity, "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity"))
            }
        }
    }
}
