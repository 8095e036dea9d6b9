/*
 * Labels each tab from the list item at the tab's position, as a TabLayoutMediator strategy. Types
 * 0 and 1 read RecipientHeader.headerLabel, while 2 and every other value read
 * TopUpHeader.topUpLabel.
 */
package qa.ooredoo.omm.ui.dashboard

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.base.RecipientHeader
import java.util.ArrayList
import app.topup2.TopUpHeader

class TabItemClickListener(@JvmField val allTabsData: List<Any?>, @JvmField val tabType: Int)
    : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(adapter: TabLayout.Tab, position: Int) {
        when(tabType) {
            // Position must be within the list and the item must be of the cast type, or get or
            // the cast throws.
            0-> adapter.setText((allTabsData.get(position) as RecipientHeader).headerLabel)
            1-> adapter.setText((allTabsData.get(position) as RecipientHeader).headerLabel)
            2-> adapter.setText((allTabsData.get(position) as TopUpHeader).topUpLabel)
            else-> adapter.setText((allTabsData.get(position) as TopUpHeader).topUpLabel)
        }
    }
}
