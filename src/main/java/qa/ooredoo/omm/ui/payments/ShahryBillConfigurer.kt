/*
 * Fills the use case's callback holder. Success goes to a pre-auth handler that also receives the
 * bill data, and errors go to PaymentFailureHandler. Both get the same isProgressBtn flag, so each
 * hides the same kind of progress indicator.
 */
package qa.ooredoo.omm.ui.payments

import app.model.PaymentData as ShahryBillData
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures success/error/cancel callbacks for the Shahry bill pay use case.
 */
class ShahryBillConfigurer(
    private val shahryBillData: ShahryBillData,
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        val callbacks = param as UseCaseCallbacks
        callbacks.onSuccess = PreAuthResponseHandler3(shahryBillData, viewModel, isProgressBtn)
        callbacks.onError = PaymentFailureHandler(viewModel, isProgressBtn)
        callbacks.onCancel = CancellationCallback.SHAHRY_BILL_CANCEL
    }
}
