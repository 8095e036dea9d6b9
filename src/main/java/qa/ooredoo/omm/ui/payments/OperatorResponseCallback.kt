/*
 * Fills in the callbacks for a remittance use case: success goes to
 * RemittanceTransactionCallback2, errors hide progress before handling the ErrorModel, and cancel
 * uses the shared remittance cancel handler.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class OperatorResponseCallback(private val viewModel: PaymentViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as UseCaseCallbacks).apply {
            onSuccess = RemittanceTransactionCallback2(viewModel)
            onError = {
                val cause = (it as ErrorModel)
                viewModel.showProgressBar(false, false)
                viewModel.handleError(cause)
            }
            onCancel = CancellationCallback.REMITTANCE_CANCEL
        }
    }

}
