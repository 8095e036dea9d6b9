package qa.ooredoo.omm.ui.sendmoneyinternational

import delegates.LazyFactory
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler

class SendMoneyInternationalViewModel7(
    val commonUseCase: ApiRequestHandler,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {
    val resultLiveData by LazyFactory.create(ViewModelFactory2.factory14)
    val errorLiveData7 by LazyFactory.create(ViewModelFactory2.factory17)
    val loadingLiveData by LazyFactory.create(ViewModelFactory2.factory16)
    val messageLiveData by LazyFactory.create(ViewModelFactory2.factory15)

    /**
     * When cleared, super.onCleared() runs first, then the pending jobs of both use cases are
     * cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
    }
}
