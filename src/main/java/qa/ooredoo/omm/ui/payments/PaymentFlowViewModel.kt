package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.CashInOutRequestHandler
import app.usecase.PaymentRequestHandler

/**
 * The payment-flow view model the injection component builds (cash-in ScreenProvider 11) on the
 * same three request handlers as PaymentViewModel.
 */
class PaymentFlowViewModel(
    val paymentUseCase: PaymentRequestHandler,
    val commonUseCase: ApiRequestHandler,
    private val cashInOutUseCase: CashInOutRequestHandler
) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        paymentUseCase.cancelJobs()
        cashInOutUseCase.cancelJobs()
    }
}
