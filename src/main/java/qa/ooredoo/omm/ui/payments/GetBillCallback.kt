package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * The payments screen's bill lookup (PaymentActionInvoker kind 0): the reply goes to the presenter's
 * bill details, a failed call is shown as an error; the progress bar is hidden either way.
 */
class GetBillCallback(private val presenter: PaymentsPresenter) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { reply ->
            presenter.showProgressBar(false, false)
            @Suppress("UNCHECKED_CAST")
            (presenter.billDetailsLiveData.value as MutableLiveData<Any?>).value = reply
        }
        callbacks.onError = { error: ErrorModel -> RecentPaymentsErrorHandler(presenter)(error) }
    }
}
