/*
 * Receives a pre-auth response and, when it carries a transaction, copies the amount as text into
 * the home fragment's emptyCard. It then opens the Shahry bill screen with that card and a "home"
 * origin marker, and finishes the hosting activity.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class ShahryBillPaymentHandler(private val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        value as TransactionPreAuthNAuthResponse
        with(fragment) {
            if (value.transaction != null)
                emptyCard.billAmount = value.transaction?.amount?.toString()!!
            requireActivity().let { activity ->
                activity.startActivity(
                    Intent().setClassName(activity, "qa.ooredoo.omm.ui.payments.ShahryBillActivity").also {
                        it.putExtra("shahryBillData", emptyCard)
                        it.putExtra("navigatedFrom", "home")
                    }
                )
                // Finishing after the start call removes the current activity from the back stack.
                activity.finish()
            }
        }
    }
}
