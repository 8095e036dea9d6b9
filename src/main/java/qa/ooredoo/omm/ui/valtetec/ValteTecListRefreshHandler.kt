/*
 * Stores a non-empty pending-approval list in the view model and reloads the login customer id. An
 * empty list leaves the view model unchanged.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests

class ValteTecListRefreshHandler(private val mFragment: ValteTecListFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val pendingApprovalSubWallets = value as ArrayList<ValteTecRequests>
        if (pendingApprovalSubWallets.size>0){
            (mFragment.viewModel as ValteTecViewModel).apply {
                setPendingSubWallets(pendingApprovalSubWallets)
                loadLoginCustomerId()
            }
        }
    }
}
