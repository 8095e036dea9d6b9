/*
 * Reacts to each new recipient list in RecipientGroupFragment. It compares the new list with the
 * previous one to post a deleted or added snackbar, then stores the list, feeds the adapter and
 * rebuilds the tab-to-list sync controller. Finally it hides the progress bar.
 */
package qa.ooredoo.omm.ui.dashboard

import app.databinding.SyncTabsBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyInternationalViewModel as RecipientViewModel
import qa.ooredoo.omm.ui.util.addBottomPadding
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator as TabSyncController

class RecipientListObserver(
    private val fragment: RecipientGroupFragment
) : Function1<ArrayList<Any>, Unit> {

    override fun invoke(items: ArrayList<Any>) {
        val currentInfoItems = items.filterIsInstance<RecipientInfo>()
        val previousInfoItems = fragment.recipients.filterIsInstance<RecipientInfo>()

        // Only RecipientInfo entries are counted here, so other row types never trigger the
        // deleted message. For example, going from 3 recipients to 2 posts it.
        if (previousInfoItems.size > currentInfoItems.size) {
            val message = fragment.getString(R.string.recipient_deleted)
            fragment.viewModel.uiErrorLiveData.value =
                UiErrorModel(message, SnackbarType.DARK_BAR_DELETE)
        } else if (fragment.recipients.isNotEmpty() && fragment.recipients.size < items.size) {
            val message = fragment.getString(R.string.recipient_successfully_added)
            fragment.viewModel.uiErrorLiveData.value =
                UiErrorModel(message, SnackbarType.GREEN_BAR)
        }

        fragment.recipients = items
        // The old controller is detached before a new one is attached to the same tab layout and
        // list, so only one sync controller is active.
        fragment.carouselAdapter?.detach()
        fragment.recipientAdapter?.submitList(items)

        val viewBinding = (fragment.binding as SyncTabsBinding)

        val controller = TabSyncController(
            viewBinding.tabLayout,
            viewBinding.recyclerView,
            TabItemClickListener(items, 1)
        )
        
        fragment.carouselAdapter = controller
        controller.attach()

        viewBinding.recyclerView.addBottomPadding(75)

        (fragment.viewModel as RecipientViewModel).showProgressBar(false, false)
    }
}
