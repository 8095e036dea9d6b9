package qa.ooredoo.omm.ui.common.recyclerviewsynctabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Keeps a row of tabs and a sectioned list in step: one tab per section header of the list
 * (configured by [tabConfiguration] with the header's adapter position), a tapped tab scrolls its
 * section to the top, and scrolling the list selects the tab of the section at the top.
 */
class TabSyncMediator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val tabConfiguration: TabLayoutMediator.TabConfigurationStrategy
) {
    /** The adapter position of each tab's section header, in tab order. */
    private val headerPositions = ArrayList<Int>()
    private var scrollingToTab = false

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (scrollingToTab) return
            val position = headerPositions.getOrNull(tab.position) ?: return
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                ?: recyclerView.scrollToPosition(position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val adapter = recyclerView.adapter ?: return
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            if (first == RecyclerView.NO_POSITION) return
            val tabIndex = headerPositions.indexOf(RvSyncTabsRecycleView.headerPositionFor(adapter, first))
            if (tabIndex >= 0 && tabIndex != tabLayout.selectedTabPosition) {
                scrollingToTab = true
                tabLayout.getTabAt(tabIndex)?.select()
                scrollingToTab = false
            }
        }
    }

    /**
     * The list's rows grouped by tab section (each section its header and the rows under it), as the
     * transfer-method screen re-shows them; empty while the list has no [SectionAdapterBase].
     */
    val options: List<List<app.base.BaseAdapterItem>>
        get() {
            val rows = (recyclerView.adapter as? SectionAdapterBase<*>)?.items ?: return emptyList()
            val sections = ArrayList<ArrayList<app.base.BaseAdapterItem>>()
            rows.forEach { row ->
                if (row is items.BaseHeaderItem || sections.isEmpty()) sections.add(ArrayList())
                sections.last().add(row)
            }
            return sections
        }

    /** Builds the tabs from the list's current headers and starts the syncing. */
    fun attach() {
        val adapter = recyclerView.adapter ?: return
        tabLayout.removeAllTabs()
        headerPositions.clear()
        for (position in 0 until adapter.itemCount) {
            if (adapter.getItemViewType(position) == RvSyncTabsRecycleView.HEADER_VIEW_TYPE) {
                headerPositions.add(position)
                val tab = tabLayout.newTab()
                tabConfiguration.onConfigureTab(tab, position)
                tabLayout.addTab(tab, false)
            }
        }
        if (tabLayout.tabCount > 0) {
            scrollingToTab = true
            tabLayout.getTabAt(0)?.select()
            scrollingToTab = false
        }
        tabLayout.addOnTabSelectedListener(tabListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /** Stops the syncing; the tabs stay as they are. */
    fun detach() {
        tabLayout.removeOnTabSelectedListener(tabListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
