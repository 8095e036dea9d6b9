/*
 * Stores the recent products list and passes it to the adapter; a null list stops the handler
 * early. The cast throws if the list is not an ArrayList.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentProductsResponse
import qa.ooredoo.omm.data.model.responsemodel.PaymentProduct

class PayAgainProductsHandler(private val fragment: IntlPaymentsPayAgainFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val products = (p1 as GetRecentPaymentProductsResponse).paymentProductList ?: return
        fragment.items = products as ArrayList<PaymentProduct>
        fragment.payAgainAdapter?.setItems(products)
    }
}
