/*
 * Rebuilds the notifications list and its tab sync whenever a new category list arrives. The list
 * is stored on the fragment and pushed to the adapter, and a fresh TabSyncMediator links the tab
 * layout to the recycler view.
 */
package qa.ooredoo.omm.ui.dashboard

import app.databinding.SyncTabsBinding2
import app.ekyc.model.EmptyChildModel
import app.base.BaseAdapterItem as ListItem
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.util.addBottomPadding

class NotificationsListCallback(private val fragment: NotificationsGroupFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        val categoryList = result as ArrayList<ListItem>

        fragment.items = categoryList
        // The previous mediator is detached before it is replaced, so only the new one reacts to
        // tab and scroll changes.
        fragment.helper?.detach()

        val currentCategory = categoryList
        fragment.notificationsAdapter?.updateList(currentCategory)

        val tabLayout = (fragment.binding as SyncTabsBinding2).tabLayout
        val currentRecyclerView = (fragment.binding as SyncTabsBinding2).syncTabsRecycleView

        fragment.helper = TabSyncMediator(tabLayout,
            currentRecyclerView,
            TabItemClickListener(categoryList, 0))
        fragment.helper?.attach()

        if (categoryList.isNotEmpty()) {
            val lastChild = categoryList[categoryList.size - 1]
            // Less bottom space when the list ends with the empty placeholder
            val padding = if (lastChild is EmptyChildModel) 55 else 85
            currentRecyclerView.addBottomPadding(padding)
        }

        val viewTreeObserver = currentRecyclerView.viewTreeObserver
        // The layout listener and the tab colour listener are registered after the mediator is
        // attached and the adapter holds the new items.
        viewTreeObserver.addOnGlobalLayoutListener(DashboardLayoutListener(currentRecyclerView,
            fragment, 0))

        (fragment.binding as SyncTabsBinding2).tabLayout.addOnTabSelectedListener(NotificationsTabColorListener(fragment))
    }

}
