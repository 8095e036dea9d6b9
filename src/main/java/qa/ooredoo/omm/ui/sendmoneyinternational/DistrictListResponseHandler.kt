package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class DistrictListResponseHandler(private val activity: RoutingNumberSearchActivity) :
    (GetBankListResponse) -> Unit {
    override fun invoke(p1: GetBankListResponse) {
        // Both lists are emptied first, so a repeated response replaces entries instead of adding
        // to them. branchList is not refilled here.
        activity.districtList.clear()
        activity.branchList.clear()
        // A null keyValueList throws after the clearing, leaving both lists empty.
        for (grouped in p1.keyValueList!!) {
            activity.districtList.add(SearchItem(R.drawable.ic_pin, grouped.key, grouped.value))
        }
    }
}
