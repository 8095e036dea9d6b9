/*
 * Runs as the callback for a sub-wallet list result on the home fragment. ValteTecSession is the
 * state it shares with other code, and the dashboard view model's approval state is initialised
 * before any launch.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.valtetec.ValteTecSession
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

/**
 * Adds fetched sub-wallets to ValteTecSession and, while resumed, opens the sub-wallet list or
 * follows a pending deep link.
 */
class ValteTecListCallback(private val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        val subWalletsList = result as ArrayList<ValteTec>

        // An empty list changes nothing and opens no screen.
        if (subWalletsList.size > 0) {

            val currentViewModel = (fragment.viewModel as DashboardViewModel3)
            for (item in subWalletsList) {
                // Items are appended to the session list without clearing it first.
                ValteTecSession.valteTecModel.subWalletsList.add(item)
            }


            // Session data is stored regardless of lifecycle state. The approval state init and
            // the navigation happen only while resumed.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.viewModel as DashboardViewModel3).initValteTecApprovalState()
                if (fragment.isDeepLinkPending) {
                    // The pending deep link is consumed once. Its launch uses NEW_TASK with
                    // CLEAR_TASK to start the list in a fresh task and marks it with
                    // navigatedViaDeeplink.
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
