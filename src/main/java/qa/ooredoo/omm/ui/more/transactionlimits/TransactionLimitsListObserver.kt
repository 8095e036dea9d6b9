package qa.ooredoo.omm.ui.more.transactionlimits

import model.ExpandableListData
import app.ekyc.model.ExpandableItem

class TransactionLimitsListObserver (val fragment:TransactionLimitsTabFragment):(ExpandableListData) -> Unit{
    override fun invoke(t: ExpandableListData) {
        // The items must be an ArrayList. The element type is not checked at runtime.
        val entries = t.items as ArrayList<ExpandableItem>
        // The fragment makes its adapter when its views are set up, before any update arrives.
        fragment.limitsAdapter.setItems(entries)
    }
}
