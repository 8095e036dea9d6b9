/*
 * Fills the international provider list from a remittance-transaction reply, but only when the
 * status code is "0" and the view is resumed. Each select entry becomes a PaymentProductItem in
 * the fragment's providers. The reply is kept on the fragment, and the adapter gets the rebuilt
 * list.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import app.model.PaymentProductItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

/**
 * This class performs View updates operation after a successful response.
 * @property paymentFragment This paymentFragment is used to update UI state
 * after a successful response
 */
class ProviderListResponseHandler(
    private val paymentFragment: InternationalProviderListFragment
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val response = p1 as GetRemittanceTransactionResponse

        if (response.status.code != "0" ||
            paymentFragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED
        ) return Unit

        // Clearing first makes a repeated reply replace the list instead of adding to it.
        paymentFragment.providers.clear()
        // The !! throws when the reply has no select list. For each entry, a missing spareValue1
        // becomes an empty string and a missing spareValue becomes the account_id resource text.
        for (i in response.selectBeanList!!.indices) {
            paymentFragment.providers.add(
                PaymentProductItem(
                    response.selectBeanList[i].name,
                    "",
                    response.selectBeanList[i].id,
                    response.selectBeanList[i].spareValue1.orEmpty(),
                    response.selectBeanList[i].spareValue
                        ?: paymentFragment.getString(R.string.account_id),
                )
            )
        }
        paymentFragment.remittanceResponse = response
        // The !! requires the fragment's adapter to exist before the reply arrives.
        paymentFragment.providerAdapter!!.setItems(paymentFragment.providers)
        return Unit
    }

}
