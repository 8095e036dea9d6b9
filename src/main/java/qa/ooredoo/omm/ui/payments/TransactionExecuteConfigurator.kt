package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.responsemodel.PaymentCostumerList
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the saved-payments (customer list) request of the payments screen: the list goes to
 * the presenter's payment history, errors hide the progress bar and go to the presenter.
 */
class TransactionExecuteConfigurator(private val presenter: PaymentsPresenter) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { result ->
            presenter.showProgressBar(false, false)
            if (result is PaymentCostumerList) {
                presenter.paymentHistoryData.value = result
            }
        }
        callbacks.onError = { error: ErrorModel ->
            presenter.showProgressBar(false, false)
            presenter.handleError(error)
        }
        callbacks.onCancel = CancellationCallback.DEFAULT
    }
}
