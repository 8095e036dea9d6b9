/*
 * Fills UseCaseCallbacks for a Shahry bill, routing success to VoucherTxnStatusHandler with the
 * bill data, failure to ShahryBillErrorCallback and cancellation to SHAHRY_BILL_CANCEL.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import app.model.PaymentData as ShahryBillData

internal class ShahryBillExecuteBlock(
    private val shahryBillData: ShahryBillData,
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as UseCaseCallbacks).apply {
            // Only the success handler gets shahryBillData, and both handlers share isProgressBtn.
            onSuccess = VoucherTxnStatusHandler(shahryBillData, viewModel, isProgressBtn)
            onError = ShahryBillErrorCallback(viewModel, isProgressBtn)
            onCancel = CancellationCallback.SHAHRY_BILL_CANCEL
        }
    }
}
