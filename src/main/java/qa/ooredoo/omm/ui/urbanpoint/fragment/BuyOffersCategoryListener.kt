/*
 * Before showing the categories, inserts a local "All" entry at index 0 unless one with that name
 * exists, which changes the caller's list, then passes the list to the category adapter.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.VoucherCategory

/**
 * Ensures an "All" category is present and shows the categories.
 */
class BuyOffersCategoryListener(
    private val fragment: UPBuyOffersFragment
) : (ArrayList<VoucherCategory>) -> Unit {

    override fun invoke(items: ArrayList<VoucherCategory>) {
        if (items.filter { it.name == "All" }.isEmpty()) items.add(
            0,
            VoucherCategory("LocalImage", -1, "All")
        )
        fragment.categoryAdapter?.setItems(items)
    }

}
