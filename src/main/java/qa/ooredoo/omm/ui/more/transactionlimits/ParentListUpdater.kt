/*
 * Casts incoming data to a ParentChildResponse and passes its parent list to the fragment's
 * adapter6, doing nothing when that adapter is null.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import qa.ooredoo.omm.ui.model.ParentChild
import listmodel.ParentChildResponse

class ParentListUpdater(private val fragment: TransactionLimitsTabFragment) : (Any) -> Unit {
    override fun invoke(data: Any) {
        val response = data as ParentChildResponse
        val parents = response.parents as ArrayList<ParentChild.Parent>
        fragment.adapter6?.setItems(parents)
    }
}
