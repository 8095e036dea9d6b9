/*
 * Observes the list of transfer methods and rebuilds TransferMethodFragment's list and tabs, but
 * only while the fragment's view is resumed. A non-empty list hides the amount view, sets the
 * adapter items, swaps in a new tab-to-list sync helper, and adjusts bottom padding and header
 * visibility. An empty list only shows the amount view.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.ui.util.addBottomPadding
import app.base.BaseAdapterItem as ListItem
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator as TabSyncHelper

class TransferMethodsObserver(
    private val transferFragment: TransferMethodFragment
) : (ArrayList<ListItem>?) -> Unit {
    override fun invoke(methods: ArrayList<ListItem>?) {
        // Updates arriving in any other state are dropped, not deferred.
        if (transferFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (methods!!.isNotEmpty()) {
                transferFragment.binding.mAmountView.isVisible = false
                // The old helper is detached before a new one is attached, so only one keeps the
                // tabs and list in sync.
                transferFragment.commonDataHolder?.detach()
                transferFragment.pinnedAdapter?.items = methods
                transferFragment.commonDataHolder = TabSyncHelper(
                    transferFragment.binding.tabLayoutTransferMethods,
                    transferFragment.binding.rvTransferMethods,
                    TransferMethodTabConfiguration(methods, transferFragment)
                )?.apply { this.attach() }

                // Extra bottom padding when the last item shows a promotion
                if (methods[methods.size - 1] is TransferMethodCommonData && (methods[methods.size - 1] as TransferMethodCommonData).isShowPromotion ||
                    methods[methods.size - 1] is TransferMethodWalletChild && (methods[methods.size - 1] as TransferMethodWalletChild).isShowPromotion

                ) {
                    // The padding is 125 when the last item is a TransferMethodCommonData or
                    // TransferMethodWalletChild that shows a promotion, and 75 otherwise. The
                    // value is stored on the fragment.
                    transferFragment.position = 125
                } else {
                    transferFragment.position = 75
                }
                transferFragment.binding.rvTransferMethods.addBottomPadding(transferFragment.position)
                // Headers are hidden only when exactly one header is present.
                transferFragment.pinnedAdapter?.headersHidden = methods.count { it is TransferMethodHeader } == 1
            } else transferFragment.binding.mAmountView.isVisible = true
        }
    }
}
