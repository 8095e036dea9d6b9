/*
 * Callback for the gift voucher products response on a tab fragment. It fills the fragment's two
 * product lists and sets the view model's emptyState flag. A non-empty response is narrowed to the
 * tab's type and stored in productList. A list of it.copy() items is then built into
 * productListTemp, and that list goes to transactionAdapter. A null or empty list only sets
 * emptyState to true and leaves the lists and adapter as they were.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherProduct
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

/** Handles product list; filters by tabType ("All" or specific type) and notifies adapter. */
class GiftVouchersTabProductsHandler(
    private val viewModel: GiftVouchersViewModel,
    private val fragment: GiftVouchersTabFragment
) : (GiftVouchersProductsResponse) -> Unit {

    override fun invoke(response: GiftVouchersProductsResponse) {

        if (!response.productsList.isNullOrEmpty()) {
            viewModel.emptyState.value = false
            fragment.productList = if (fragment.tabType == "All") {
                response.productsList as ArrayList<GiftVoucherProduct>
            } else {
                // Keeps only products whose receiverValue equals tabType exactly. For example,
                // tabType "X" keeps a product with receiverValue "X" and drops one with "Y".
                response.productsList.filter { it.receiverValue == fragment.tabType } as ArrayList<GiftVoucherProduct>
            }
            fragment.productListTemp = fragment.productList.map {
                it.copy()
            } as ArrayList<GiftVoucherProduct>

            fragment.transactionAdapter?.setItems(fragment.productListTemp)
        } else {
            viewModel.emptyState.value = true
        }
    }
}
