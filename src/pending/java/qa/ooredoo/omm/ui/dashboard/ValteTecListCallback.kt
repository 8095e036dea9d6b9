package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.valtetec.ValteTecSession
import kotlin.jvm.internal.Lambda
import kotlin.text.qERq6520b3
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.ui.dashboard.viewmodel.HomeViewModel
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity

/**
 * Adds fetched sub-wallets to ValteTecSession and, while resumed, opens the sub-wallet list or
 * follows a pending deep link.
 */
class ValteTecListCallback(private val fragment: HomeFragment) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any {
        val subWalletsList = result as ArrayList<ValteTec>

        // An empty list changes nothing: no session update and no navigation.
        if (subWalletsList.size > 0) {

            val currentViewModel = (fragment.viewModel as HomeViewModel)
            for (item in subWalletsList) {
                // Items are appended to the existing session list. Nothing here clears it first.
                ValteTecSession.subWalletsList.add(item)
            }


            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.viewModel as HomeViewModel).initValteTecApprovalState()
                if (fragment.isDeepLinkPending) {
                    // Cleared before navigating, so the deep link is followed only once.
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
