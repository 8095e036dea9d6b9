/*
 * Configures a request's UseCaseCallbacks so that a result goes to PreAuthResultHandler with the
 * bill data, and a failure goes to the view model.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.Function1
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BillReviewExecuteBlock(
    private val viewModel: ShahryBillPayViewModel,
    private val shahryBillData: ShahryBillData
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = PreAuthResultHandler(
            viewModel, shahryBillData
        )
        callbacks.onError = { throwable ->
            viewModel.showProgressBar(false, true)
            viewModel.handleError(throwable as ErrorModel)
        }
        callbacks.callbackType = CancellationCallback.CALLBACK_29
    }

}
