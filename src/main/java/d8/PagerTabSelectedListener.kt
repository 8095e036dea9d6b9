package d8

import com.google.android.material.tabs.TabLayout
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersSelectProductFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPHomeFragment

/**
 * Tab selection of the pager screens, by kind: a selected tab shows its page in the screen's
 * pager (2: the gift-voucher products, 4: the Urban Point home).
 */
class PagerTabSelectedListener(private val kind: Int, private val receiver: Any) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            2 -> (receiver as GiftVouchersSelectProductFragment).binding.viewPager.currentItem = tab.position
            4 -> (receiver as UPHomeFragment).binding.viewPager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
