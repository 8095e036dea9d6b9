/*
 * Fills a UseCaseCallbacks object for a bill payment, routing success to CommonResponseObserver,
 * failure to BillPaymentErrorCallback and cancellation to BILL_PAYMENT_CANCEL.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class BillPaymentExecuteBlock(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Both handlers get the same isProgressBtn flag.
     */
    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = CommonResponseObserver(viewModel, isProgressBtn)
            onError = BillPaymentErrorCallback(viewModel, isProgressBtn)
            onCancel = CancellationCallback.BILL_PAYMENT_CANCEL
        }
    }
}
