/*
 * Installs success and error handlers and a CancellationCallback tag on a request's
 * UseCaseCallbacks. A successful result goes to DpsPaymentAuthHandler, and a failure goes back to
 * the presenter.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import android.content.Context
import kotlin.Function1
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BillPaymentExecuteBlock2(
    private val presenter: PaymentsPresenter,
    private val shahryBillData: ShahryBillData,
    private val merchantId: String,
    private val navigatedViaDeeplink: Boolean,
    private val context:Context,
    private val activity: Activity
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = DpsPaymentAuthHandler(
            presenter, shahryBillData, merchantId, navigatedViaDeeplink,context,activity
        )
        // Hides the progress bar before reporting the failure. The cast expects every failure to
        // arrive as an ErrorModel and throws ClassCastException otherwise.
        callbacks.onError = { throwable ->
            presenter.showProgressBar(false, false)
            presenter.handleError(throwable as ErrorModel)
        }
        callbacks.callbackType = CancellationCallback.CALLBACK_18
    }

}
