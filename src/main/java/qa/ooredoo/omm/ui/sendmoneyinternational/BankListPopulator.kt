/*
 * Replaces the activity's bank entries with those of a bank-list response, and shows each entry
 * with the black bank icon.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListPopulator(
    private val activity: IFSCSearchActivity
) : (GetBankListResponse) -> Unit {
    override fun invoke(value: GetBankListResponse) {
        activity.banks.clear()
        activity.states.clear()
        activity.districts.clear()
        activity.branches.clear()
        // This throws when keyValueList is null, and by then all four lists are already emptied.
        for (i in value.keyValueList!!) {
            activity.banks.add(SearchItem(R.drawable.ic_bankblack, i.key, i.value))
        }
    }
}
