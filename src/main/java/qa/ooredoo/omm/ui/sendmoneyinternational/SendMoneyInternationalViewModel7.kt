/*
 * View model with four LiveData properties, each built on first read from a ViewModelFactory2
 * factory. It also holds two request handlers, and when the view model is cleared it asks both to
 * cancel their jobs.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler

class SendMoneyInternationalViewModel7(
    val commonUseCase: ApiRequestHandler,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {
    /**
     * Each factory serves as the lazy initializer, so its LiveData is built on first access and
     * the same instance is reused afterwards.
     */
    val resultLiveData by lazy(ViewModelFactory2.factory14)
    val errorLiveData7 by lazy(ViewModelFactory2.factory17)
    val loadingLiveData by lazy(ViewModelFactory2.factory16)
    val messageLiveData by lazy(ViewModelFactory2.factory15)

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
    }
}
