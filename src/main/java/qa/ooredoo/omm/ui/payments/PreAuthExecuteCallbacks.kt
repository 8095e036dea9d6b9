/*
 * Wires the callbacks of a pre-authorisation use case for a bill payment. Success is handed to
 * PreAuthResponseCallback together with the bill, screen, merchant and admission card details
 * captured here, so those values must be known before the call starts. Errors hide progress and go
 * to the presenter, and cancel uses the shared pre-auth cancel handler.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import android.content.Context
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import app.model.PaymentData as ShahryBillData

class PreAuthExecuteCallbacks(
    private val presenter: PaymentsPresenter,
    private val shahryBillData: ShahryBillData,
    private val activity: Activity,
    private val context: Context,
    private val merchantId: String,
    private val addmissionCardNumber: String,
    private val navigatedViaDeeplink: Boolean
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as UseCaseCallbacks).apply {
            onSuccess = PreAuthResponseCallback(
                presenter,
                shahryBillData,
                activity,
                context,
                merchantId,
                addmissionCardNumber,
                navigatedViaDeeplink
            )
            onError = {
                val cause = (it as ErrorModel)
                presenter.showProgressBar(false, false)
                presenter.handleError(cause)

            }
            onCancel = CancellationCallback.PRE_AUTH_CANCEL
        }
    }
}
