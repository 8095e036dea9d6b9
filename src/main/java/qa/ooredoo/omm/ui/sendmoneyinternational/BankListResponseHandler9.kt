/*
 * Handles a bank-list response by clearing the activity's states, districts and branches lists,
 * then adding one pin-icon SearchItem per key/value pair to states.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

class BankListResponseHandler9(
    private val activity: IFSCSearchActivity
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val apiResponse = it as GetBankListResponse
        activity.states.clear()
        activity.districts.clear()
        activity.branches.clear()

        apiResponse.keyValueList!!.forEach { key ->
            activity.states.add(SearchItem(R.drawable.ic_pin ,key.key, key.value))
        }
    }
}
