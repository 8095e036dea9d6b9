/*
 * Fills the fragment's pay-again items with at most the first five recent payment products and
 * pushes them to the adapter, if the adapter exists.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentProductsResponse

class RecentPaymentProductsHandler(private val fragment: IntlPaymentsCategoryFragment) :
    (GetRecentPaymentProductsResponse) -> Unit {
    override fun invoke(dataInput: GetRecentPaymentProductsResponse) {
        val paymentProductList = dataInput.paymentProductList
        // A null list keeps the current items, while an empty list clears them.
        if (paymentProductList != null) {
            fragment.items.clear()
            fragment.items.addAll(paymentProductList.take(5))
            fragment.payAgainAdapter?.setItems(fragment.items)
        }
    }
}
