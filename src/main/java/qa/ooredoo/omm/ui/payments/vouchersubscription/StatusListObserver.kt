/*
 * Puts each emitted list of status rows into the confirmation adapter. While the adapter is null
 * nothing happens, and a null list throws only once the adapter exists.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import app.model.PaymentListHeadingSubHeading

internal class StatusListObserver(private val fragment: StarzPlayVoucherStatusFragment):
    Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(value: Any?): Unit {
        @Suppress("UNCHECKED_CAST") val list = value as ArrayList<PaymentListHeadingSubHeading>?
        fragment.confirmationAdapter?.setItems(list!!)
        return Unit
    }
}
