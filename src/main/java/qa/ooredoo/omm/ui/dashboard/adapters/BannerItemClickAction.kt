/*
 * Forwards a banner view click to the adapter's onBannerClick with the item's spareValue and
 * spareValue1; the view itself is ignored.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import android.view.View
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName

class BannerItemClickAction(
    private val adapter: BannerAdapter,
    private val item: CommonIdName
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onBannerClick.invoke(item.spareValue,item.spareValue1)
    }
}
