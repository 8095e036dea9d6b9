package qa.ooredoo.omm.ui.dashboard

import com.google.android.material.tabs.TabLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.NotificationsGroupFragment.Companion.setTabTextColor

/**
 * The notifications screen's tabs: the selected tab's label is drawn in the royal colour, the others
 * in blue-grey.
 */
class NotificationsTabColorListener(private val fragment: NotificationsGroupFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.setTabTextColor(tab.position, R.color.royal)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.setTabTextColor(tab.position, R.color.blue_grey)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
