/*
 * Fills the request's UseCaseCallbacks for PaymentViewModel2. VoucherTxnStatusHandler2 handles
 * success and ShahryBillRequestErrorHandler handles errors, both with the isProgressBtn flag the
 * request was made with, plus a shared cancellation constant.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData as ShahryBillData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ShahryBillRequestBuilder(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
    private val shahryBillData: ShahryBillData,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as UseCaseCallbacks).run {
            onSuccess = VoucherTxnStatusHandler2(
                viewModel,
                isProgressBtn,
                shahryBillData
            )

            onError = ShahryBillRequestErrorHandler(viewModel, isProgressBtn)

            onCancel = CancellationCallback.CALLBACK_5
        }
    }
}
