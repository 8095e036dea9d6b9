/*
 * Stores the given string as the detail fragment's outletName and changes nothing else.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

class OutletIdUpdater(
    private val fragment: UPPurchasedOfferDetailFragment
) : Function1<String, Unit> {

    override fun invoke(outletId: String) {
        fragment.outletName = outletId
    }
}
