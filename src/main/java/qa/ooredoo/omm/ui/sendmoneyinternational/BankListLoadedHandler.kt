/*
 * Replaces the IFSC search screen's district items with one pin-icon item per key-value pair of a
 * bank-list reply, and empties its branch items.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListLoadedHandler(private val activity: IFSCSearchActivity) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        val bankList = p1 as GetBankListResponse
        activity.districts.clear()
        activity.branches.clear()
        // A null keyValueList throws here, after both lists have already been cleared.
        for (bank in bankList.keyValueList!!) {
            activity.districts.add(
                SearchItem(
                    R.drawable.ic_pin,
                    bank.key,
                    bank.value,
                )
            )
        }
    }
}
