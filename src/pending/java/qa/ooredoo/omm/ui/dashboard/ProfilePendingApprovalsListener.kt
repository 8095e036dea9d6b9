package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity
import app.valtetec.ValteTecSession

internal class ProfilePendingApprovalsListener(private val fragment : ProfileFragment) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        p1 as ArrayList<ValteTecRequests>
        if (p1.size > 0) {
            val wVM = fragment.viewModel as WelcomeViewModel
            for (valteTec in p1) {
                // If the pending list is null, the items are dropped, but the count below is still
                // set.
                ValteTecSession.state.getPendinSubWalletsList()?.add(valteTec)
            }
            // The count is the size of this response, not the length of the session list.
            ValteTecSession.state.setPendingValteTecReqCount(p1.size)
            // The count is saved under "pendingApprovalValteTec", value first and key second.
            wVM.sharedPref.setInt(
                ValteTecSession.state.getPendingValteTecReqCount(),
                "pendingApprovalValteTec"
            )
            // The list screen opens only while the view is resumed. Otherwise only the state is
            // updated.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.viewModel as WelcomeViewModel).initValteTecApprovalState()
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, ValteTecListActivity::class.java))
            }
        }
        return Unit
    }
}
