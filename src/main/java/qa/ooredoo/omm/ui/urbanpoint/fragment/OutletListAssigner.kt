/*
 * Hands an outlet list to the detail fragment. The outlet picker sheet later reads this list to
 * build its entries.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class OutletListAssigner(
    private val fragment: UPPurchasedOfferDetailFragment
) : Function1<List<CommonKeyValue>?, Unit> {

    override fun invoke(outletList: List<CommonKeyValue>?) {
        fragment.outletList = outletList as ArrayList<Any>
    }
}
