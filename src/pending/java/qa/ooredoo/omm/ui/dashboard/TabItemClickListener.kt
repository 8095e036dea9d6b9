package qa.ooredoo.omm.ui.dashboard

import app.base.RecipientHeader
import java.util.ArrayList
import app.topup2.TopUpHeader

class TabItemClickListener(@JvmField val allTabsData: ArrayList<Any?>, @JvmField val tabType: Int)
    : d8.d_2 {
    override fun sqZsKVyrBb(adapter: d8.MMF8fdCbPy, position: Int) {
        when(tabType) {
            // tabType 0 and 1 expect RecipientHeader items, and every other value expects
            // TopUpHeader. A mismatched item throws ClassCastException, and position must be
            // inside allTabsData.
            0-> adapter.bXGpaiRC3R((allTabsData.get(position) as RecipientHeader).headerLabel)
            1-> adapter.bXGpaiRC3R((allTabsData.get(position) as RecipientHeader).headerLabel)
            2-> adapter.bXGpaiRC3R((allTabsData.get(position) as TopUpHeader).topUpLabel)
            else-> adapter.bXGpaiRC3R((allTabsData.get(position) as TopUpHeader).topUpLabel)
        }
    }
}
