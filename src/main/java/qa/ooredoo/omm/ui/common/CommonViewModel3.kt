package qa.ooredoo.omm.ui.common

import kotlin.lazy
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.LocalTransferUseCase
import app.usecase.P2PRequestHandler

class CommonViewModel3(
    val commonUseCase: ApiRequestHandler,
    val localTransferUseCase: LocalTransferUseCase,
    val p2pTransferUseCase: P2PRequestHandler
) : BaseViewModel() {

    val firstLazyValue = lazy { MutableLiveData<Any>() }
    val secondLazyValue = lazy { MutableLiveData<Any>() }
    val thirdLazyValue = lazy { MutableLiveData<Any>() }

    /** The balance reply (BalanceResponseLambda posts it; the amount screen shows it). */
    val balanceLive: MutableLiveData<Any> get() = firstLazyValue.value

    /** The wallet balance, then (BalanceResponseLambda) the customer's limit for [useCaseId]. */
    fun getBalance(useCaseId: Int) {
        commonUseCase.executeRequest(
            CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.GETBALANCE,
            ExecuteUseCaseConfigurer(this, useCaseId)
        )
    }

    /** The customer's limit for the use case the balance was asked for (the send limit row, stringLiveData). */
    fun startUseCase(useCaseId: Int) = fetchTransactionLimits(useCaseId)

    /**
     * Jobs in all three use cases are cancelled when the view model is cleared, after the base
     * class runs its own cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        localTransferUseCase.cancelJobs()
        p2pTransferUseCase.cancelJobs()
    }

    /**
     * The selected language is read at call time, so a language change applies from the next
     * submit on.
     */
    fun submitRequest(hostUrl: String?, id: String, screenName: String) {
        commonUseCase.sendEvent(hostUrl, id, getSelectedLanguage(), screenName)
    }

    /** The screen-view event (event type, screen key, screen name), as submitRequest sends it. */
    fun loadScreenTimeAnalytics(eventType: String, screenKey: String, screenName: String) =
        submitRequest(eventType, screenKey, screenName)
}
