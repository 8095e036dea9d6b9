package qa.ooredoo.omm.ui.cashin

import androidx.lifecycle.MutableLiveData
import android.app.Application
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.CashInOutRequestHandler
import app.usecase.TransactionLimitsUseCase
import kotlin.lazy
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap

class CashInViewModel(
    application: Application,
    val cashInOutUseCase: CashInOutRequestHandler,
    val transactionLimitsUseCase: TransactionLimitsUseCase
) : BaseViewModel() {

    // The holders the screen's binding (CashInBinding3) reads through their lazy delegates, the
    // minimum amount the amount check uses, and the deposit limit text the binding shows.
    @JvmField
    val uiStateLiveDataDelegate: Lazy<MutableLiveData<String>> = lazy(LiveDataFactory.uiState)
    @JvmField
    val errorLiveData3Delegate: Lazy<MutableLiveData<Long>> = lazy(LiveDataFactory.error)
    val minAmountLiveData = lazy(LiveDataFactory.minAmount)
    @JvmField
    val depositLimitLiveData = MutableLiveData<String>()

    /**
     * Each LiveData holder is created on first access through LazyFactory.
     */
    val uiStateLiveData by uiStateLiveDataDelegate
    val initiateDebitCardResult: Lazy<MutableLiveData<Any>> = lazy(LiveDataFactory.initiateDebitCardResult)
    val preAuthResult: Lazy<MutableLiveData<Any>> = lazy(LiveDataFactory.preAuthResult)
    @JvmField
    val limitsLiveData = lazy(LiveDataFactory.limits)
    val amountLiveData = lazy(LiveDataFactory.amount)
    val feeLiveData by lazy(LiveDataFactory.fee)
    val errorLiveData3 by errorLiveData3Delegate

    /**
     * Sends the event with selectedLanguage attached.
     */
    fun trackEvent(eventName: String?, id: String, screenName: String) {
        cashInOutUseCase.sendEvent(eventName ?: "", id, getSelectedLanguage(), screenName)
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

    /**
     * Asks for the allowed minimum and maximum amounts of the given use case (fetch true), with
     * the progress bar shown while the request runs; its result handler calls this again with
     * fetch false, which hides the progress bar.
     */
    fun fetchUseCase(useCaseId: Int, fetch: Boolean) {
        showProgressBar(fetch, true)
        if (fetch) {
            cashInOutUseCase.execute(
                CashInOutRequestHashMap.getTxnMinMaxAmountsRequestHashMap(useCaseId),
                ApiRequestType.GETTXNMINMAXAMOUNTS,
                CashInByDebitCardUseCaseConfig(this, useCaseId)
            )
        }
    }

    companion object {
        /** The use case cash-in by debit card is limited under (getTxnMinMaxAmounts' useCaseId). */
        const val CASH_IN_USE_CASE_ID = 9
    }
}
