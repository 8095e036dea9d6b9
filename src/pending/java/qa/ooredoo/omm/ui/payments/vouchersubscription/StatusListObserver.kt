package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import app.model.PaymentListHeadingSubHeading

internal class StatusListObserver(private val fragment: StarzPlayVoucherStatusFragment):
    Lambda<Unit>(1), Function1<ArrayList<PaymentListHeadingSubHeading>?, Unit>{
    override fun invoke(list: ArrayList<PaymentListHeadingSubHeading>?): Unit {
        // A null list throws; before initViews the adapter is null and nothing happens.
        fragment.confirmationAdapter?.setItems(list!!)
        return Unit
    }
}
