package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.usecase.ApiRequestHandler
import app.usecase.PaymentRequestHandler
import qa.ooredoo.omm.ui.base.BaseViewModel

class OtherMerchantsPaymentViewModel(
    val commonUseCase: ApiRequestHandler,
    val paymentUseCase: PaymentRequestHandler
) : BaseViewModel() {
    val balanceResult by lazy(LiveDataFactory.LIVE_DATA_8)
    val loadingState by lazy(LiveDataFactory.LIVE_DATA_6)
    val errorState by lazy(LiveDataFactory.LIVE_DATA_7)
    /** The amount the scanned code asks, which the amount screen sets and shows in its field. */
    val pendingState by lazy { androidx.lifecycle.MutableLiveData<Any>() }

    /**
     * Both handlers are cancelled, so neither balance nor payment callbacks reach a cleared
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        paymentUseCase.cancelJobs()
    }
}
