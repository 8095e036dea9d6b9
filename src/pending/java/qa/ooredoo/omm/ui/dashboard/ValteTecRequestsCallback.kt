package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.valtetec.ValteTecSession
import kotlin.jvm.internal.Lambda
import kotlin.text.qERq6520b3
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.HomeViewModel
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity

/**
 * Adds pending sub-wallet requests to the session, saves the count under
 * "pendingApprovalValteTec", then opens the list or deep-link target while resumed.
 */
class ValteTecRequestsCallback(private val fragment: HomeFragment) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any {
        val valteTecRequestList = result as ArrayList<ValteTecRequests>
        if (valteTecRequestList.size > 0) {
            val viewModel: BaseViewModel = fragment.viewModel as HomeViewModel
            for (item in valteTecRequestList) {
                // When pendingSubWalletsList is null the adds are skipped, yet the count below is
                // still set.
                ValteTecSession.pendingSubWalletsList?.add(item)
            }
            // The count is this call's list size, e.g. 3 requests store 3, regardless of how many
            // entries the session list already held.
            ValteTecSession.setPendingRequestCount(valteTecRequestList.size)
            viewModel.sharedPref.saveValue(ValteTecSession.getPendingRequestCount(),
                "pendingApprovalValteTec")

            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.viewModel as HomeViewModel).initValteTecApprovalState()
                if (fragment.isDeepLinkPending) {
                    fragment.isDeepLinkPending = false
                    qERq6520b3.x(fragment.requireContext())
                } else {
                    fragment.requireActivity()
                        .startActivity(Intent(fragment.requireActivity(),
                            ValteTecListActivity::class.java))
                }
            }
        }
        return Unit
    }
}
