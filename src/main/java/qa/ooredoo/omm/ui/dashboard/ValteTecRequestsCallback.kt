/*
 * Runs as the callback for pending sub-wallet requests on the home fragment. It feeds
 * ValteTecSession and the shared preferences reached through the view model, then follows the same
 * launch logic as the sub-wallet list result.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.valtetec.ValteTecSession
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

/**
 * Adds pending sub-wallet requests to the session, saves the count under
 * "pendingApprovalValteTec", then opens the list or deep-link target while resumed.
 */
class ValteTecRequestsCallback(private val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        val valteTecRequestList = result as ArrayList<ValteTecRequests>
        // An empty list leaves the session, the stored count and the screen unchanged.
        if (valteTecRequestList.size > 0) {
            val viewModel: BaseViewModel = fragment.viewModel as DashboardViewModel3
            for (item in valteTecRequestList) {
                // Because of the safe call, items are dropped if the session's pending list is
                // null, yet the count below is still set.
                ValteTecSession.valteTecModel.pendinSubWalletsList?.add(item)
            }
            // The count comes from this response alone: 3 requests store 3 under
            // pendingApprovalValteTec, whatever the session list held before.
            ValteTecSession.valteTecModel.pendingValteTecReqCount = valteTecRequestList.size
            viewModel.sharedPref.setInt(ValteTecSession.valteTecModel.pendingValteTecReqCount,
                "pendingApprovalValteTec")

            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.viewModel as DashboardViewModel3).initValteTecApprovalState()
                // A pending deep link is cleared before launching, so it is followed once, in a
                // fresh task marked navigatedViaDeeplink.
                if (fragment.isDeepLinkPending) {
                    fragment.isDeepLinkPending = false
                    fragment.requireContext().startActivity(
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .putExtra("navigatedViaDeeplink", true))
                } else {
                    fragment.requireActivity()
                        .startActivity(Intent().setClassName(fragment.requireActivity(), "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity"))
                }
            }
        }
    }
}
