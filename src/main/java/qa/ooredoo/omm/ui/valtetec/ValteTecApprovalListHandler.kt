/*
 * Refills the approval list fragment's items from the delivered requests and refreshes its
 * adapter. The same items list is then passed to the view model as the pending sub-wallets.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests

class ValteTecApprovalListHandler(private val mFragment: ValteTecApprovalListFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val wallets = (value as List<ValteTecRequests>)
        // The items are cleared first, so an empty result empties the shown list.
        mFragment.items.clear()
        if (wallets.isNotEmpty()) {
            for (wallet in wallets) // Expanding the list
                mFragment.items.add(wallet)
        }
        mFragment.adapter!!.setItems(mFragment.items)
        mFragment.adapter!!.notifyDataSetChanged()
        (mFragment.viewModel as ValteTecViewModel).setPendingSubWallets(mFragment.items)
    }
}
