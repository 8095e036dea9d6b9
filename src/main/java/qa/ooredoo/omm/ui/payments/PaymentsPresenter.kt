package qa.ooredoo.omm.ui.payments

import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.PaymentRequestHandler
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.preferences.EncryptedPrefs
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.WalletInfoResponse

/**
 * View model holding lazily created payment LiveData; cancels the use case's jobs when cleared.
 */
class PaymentsPresenter(val paymentUseCase: PaymentRequestHandler) : BaseViewModel() {

    // ─── LiveData properties ─────────────────────────────────────────────────
    val materialBalanceLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_23)

    /**
     * Each property uses a different LiveDataInitializer entry. Every entry builds a new
     * MutableLiveData, so no two properties share an instance.
     */
    val recentPaymentsLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_21)

    val quickPayLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_22)

    val savedBillsLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_20)

    val billAmountLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_18)

    val billDetailsLiveData =
        lazy(LiveDataInitializer.LIVE_DATA_19)

    // ─── What the payments screen observes and requests through ──────────────

    /** The merchants response, published by the merchants request's handler. */
    val merchantsData: MutableLiveData<Any> get() = recentPaymentsLiveData.value
    val recentPaymentsData by lazy { MutableLiveData<Any>() }
    /** The recent payments (GetRecentPaymentsResponse) as the screen's binding reads them. */
    @JvmField val recentPayments: Lazy<MutableLiveData<Any>> = lazy { recentPaymentsData }
    val paymentHistoryData by lazy { MutableLiveData<Any>() }
    val transactionLiveData by lazy { MutableLiveData<Any>() }
    val transactionResultLiveData = lazy { MutableLiveData<Any>() }
    /** A fetched bill's pre-auth, which opens the bill screen. */
    val paymentSuccessData: MutableLiveData<Any> get() = transactionLiveData
    val merchantNavigationData by lazy { MutableLiveData<Any>() }

    val repository: PaymentRequestHandler get() = paymentUseCase
    val paymentsUseCase: PaymentRequestHandler get() = paymentUseCase

    fun getLocalStorage(): EncryptedPrefs = sharedPref

    fun getScreenName(): String = "payments"

    /**
     * Refreshes the wallet info (its non-Ooredoo-number flag decides the Shahry bill route), then
     * hands the selected merchant's navigation its status.
     */
    fun loadMerchantDetails(merchantId: String, isProgressBtn: Boolean) {
        showProgressBar(true, isProgressBtn)
        baseCommonUseCase.execute(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.WALLETINFO) {
            onSuccess = { result ->
                showProgressBar(false, isProgressBtn)
                if (result is WalletInfoResponse) {
                    if (result.status.code == "0") {
                        sharedPref.setBoolean("nonOoredooNumber", result.nonOoredooNumber ?: false)
                        merchantNavigationData.value = CommonResponse(result.status)
                    } else {
                        handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
                    }
                }
            }
            onError = { error ->
                showProgressBar(false, isProgressBtn)
                handleError(error)
            }
            onCancel = CancellationCallback.DEFAULT
        }
    }

    // ─── Cleanup ──────────────────────────────────────────────────────────────

    public override fun onCleared() {
        // The base cleanup runs first.
        super.onCleared()
        // Jobs are cancelled only after super.onCleared() has returned.
        paymentUseCase.cancelJobs()
    }
}
