/*
 * Rebuilds the routing-number search lists from a bank list response: the bank, district and
 * branch lists are all emptied, then each key/value pair becomes a bank search item.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler6(private val activity: RoutingNumberSearchActivity) : (GetBankListResponse) -> Unit {

    override fun invoke(p: GetBankListResponse) {
        activity.bankList.clear()
        activity.districtList.clear()
        activity.branchList.clear()
        // A null keyValueList throws here, after all three lists were already cleared.
        for (item in p.keyValueList!!) {
            activity.bankList.add(SearchItem(R.drawable.ic_bankblack, item.key, item.value))
        }
    }

}
