package qa.ooredoo.omm.ui.dashboard

import app.databinding.NotificationsGroupBinding
import app.ekyc.model.EmptyChildModel
import app.synctabs.ListItem
import app.synctabs.TabSyncMediator
import d8.b_2
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.util.UiExtensionFun.addBottomPadding

/**
 * Receives the notification category list, rebinds the adapter and rebuilds the tab-to-list sync.
 * The result must be an ArrayList of ListItem or the cast throws.
 */
class NotificationsListCallback(private val fragment: NotificationsGroupFragment) :
    Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any {
        val categoryList = result as ArrayList<ListItem>

        fragment.items = categoryList
        // The old mediator is detached before it is replaced, so two mediators never drive the
        // same tabs and list.
        fragment.helper?.detach()

        val currentCategory = categoryList
        fragment.notificationsAdapter?.updateList(currentCategory)

        val tabLayout = (fragment.binding as NotificationsGroupBinding).tabLayoutNotif
        val currentRecyclerView = (fragment.binding as NotificationsGroupBinding).rvNotifications

        fragment.helper = TabSyncMediator(tabLayout,
            currentRecyclerView,
            TabItemClickListener(categoryList, 0))
        fragment.helper?.attach()

        // An empty list gets no extra padding, since reading the last element would throw.
        if (categoryList.isNotEmpty()) {
            val lastChild = categoryList[categoryList.size - 1]
            // Less bottom space when the list ends with the empty placeholder
            val padding = if (lastChild is EmptyChildModel) 55 else 85
            currentRecyclerView.addBottomPadding(padding)
        }

        val viewTreeObserver = currentRecyclerView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(DashboardLayoutListener(currentRecyclerView,
            fragment, 0))

        (fragment.binding as NotificationsGroupBinding).tabLayoutNotif.CFu9UjXler(b_2(1, fragment))

        return Unit
    }

}
