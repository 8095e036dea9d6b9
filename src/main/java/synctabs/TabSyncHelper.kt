package synctabs

import androidx.recyclerview.widget.RecyclerView
import app.topup2.TopUpHeader
import com.google.android.material.tabs.TabLayout
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator

/**
 * Keeps the top-up home's tabs in step with its list's sections (TabSyncMediator): one tab a section
 * header, named by the header's label; [itemClickListener] gives the list's row at a position.
 */
class TabSyncHelper(
    tabLayout: TabLayout,
    rvTopUps: RecyclerView,
    private val itemClickListener: (Int) -> Any?,
) {
    private val mediator = TabSyncMediator(tabLayout, rvTopUps) { tab, position ->
        tab.text = (itemClickListener(position) as? TopUpHeader)?.topUpLabel
    }

    fun attach() = mediator.attach()

    fun detach() = mediator.detach()
}
