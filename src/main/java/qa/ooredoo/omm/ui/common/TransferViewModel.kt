/*
 * Holds the three transfer use cases and the state objects the transfer screens share, and cancels
 * every use case's jobs when cleared. init creates the status event at once, holding an empty
 * CommonTransferStatus, while the balance, limit and submit states are created on first use.
 */
package qa.ooredoo.omm.ui.common

import kotlin.lazy
import androidx.lifecycle.MutableLiveData
import app.model3.CommonTransferStatus
import app.usecase.ApiRequestHandler
import app.usecase.LocalTransferUseCase
import app.usecase.P2PRequestHandler
import qa.ooredoo.omm.ui.base.BaseViewModel

class TransferViewModel(
    val commonUseCase: ApiRequestHandler,
    val localTransferUseCase: LocalTransferUseCase,
    val p2pTransferUseCase: P2PRequestHandler,
) : BaseViewModel() {
    val balanceState by lazy {
        CommonBalanceState()
    }
    val limitState by lazy {
        TransactionLimitsState()
    }
    /**
     * Assigned with = lazy, not by lazy, so the property is the Lazy itself and callers reach the
     * event through .value.
     */
    val txnStatusState = lazy {
        SingleLiveEvent<Any>()
    }
    /** txnStatusState's LiveData as the transfer status screen sets and reads it (a CommonTransferStatus). */
    @Suppress("UNCHECKED_CAST")
    val transactionStatusLiveData: MutableLiveData<CommonTransferStatus>
        get() = txnStatusState.value as MutableLiveData<CommonTransferStatus>
    val submitAmtRequestState = lazy {
        SingleLiveEvent<Any>()
    }
    init { (txnStatusState.value).setValue(CommonTransferStatus()) }

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        localTransferUseCase.cancelJobs()
        p2pTransferUseCase.cancelJobs()
    }

    /**
     * A null event is sent as an empty string, along with the current language.
     */
    fun trackScreenEvent(event: String?, id: String, screenName: String) {
        commonUseCase.trackEvent(
            event ?: "", id, getSelectedLanguage(), screenName
        )
    }
}
