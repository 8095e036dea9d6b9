package qa.ooredoo.omm.ui.cashin

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.CashInOutRequestHandler
import app.usecase.TransactionLimitsUseCase
import kotlin.lazy

class CashInViewModel(
    application: OoredooApplication,
    val cashInOutUseCase: CashInOutRequestHandler,
    val transactionLimitsUseCase: TransactionLimitsUseCase
) : BaseViewModel() {

    /**
     * Each LiveData holder is created on first access through LazyFactory.
     */
    val uiStateLiveData by lazy(LiveDataFactory.uiState)
    val initiateDebitCardResult: MutableLiveData<Any> by lazy(LiveDataFactory.initiateDebitCardResult)
    val preAuthResult: MutableLiveData<Any> by lazy(LiveDataFactory.preAuthResult)
    val limitsLiveData by lazy(LiveDataFactory.limits)
    val amountLiveData by lazy(LiveDataFactory.amount)
    val feeLiveData by lazy(LiveDataFactory.fee)
    val errorLiveData3 by lazy(LiveDataFactory.error)

    /**
     * Sends the event with selectedLanguage attached.
     */
    fun trackEvent(eventName: String?, id: String, screenName: String) {
        cashInOutUseCase.sendEvent(eventName = eventName, elementId = id, language = selectedLanguage, screenName = screenName)
    }

    /**
     * Cancels outstanding jobs of both use cases, so their callbacks stop once this view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cashInOutUseCase.cancelJobs()
        transactionLimitsUseCase.cancelJobs()
    }
}
