package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.CheckPromoForTxnResponse
import app.network.ApiRequestType
import app.usecase.ApiRequestHandler
import app.usecase.CashInOutRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler
import kotlin.lazy
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel

class SendMoneyInternationalPreAuthViewModel(
    val commonUseCase: ApiRequestHandler,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler,
    val cashInOutUseCase: CashInOutRequestHandler
) : BaseViewModel() {
    val firstLazyData =
        lazy(ViewModelFactory2.factory9)
    val secondLazyData =
        lazy(ViewModelFactory2.factory8)
    val thirdLazyData =
        lazy(ViewModelFactory2.factory10)
    val fourthLazyData =
        lazy(ViewModelFactory2.factory6)
    val fifthLazyData =
        lazy(ViewModelFactory2.factory7)
    val amountLiveData = MutableLiveData(
        ""
    )
    val spaceLiveData = MutableLiveData(" ")
    val sixthLazyData =
        lazy(ViewModelFactory2.factory11)
    val booleanLiveData = MutableLiveData(false)

    /** The send-money pre-auth reply, under the name its handler publishes it by. */
    val preAuthResponse: MutableLiveData<Any?>
        get() = thirdLazyData.value
    /**
     * The promotion applied to the transfer: the one holder no reply fills (PromoCheckResultHandler
     * sets it, the amount screen restores it), under the names those two use; whether one is
     * applied is booleanLiveData.
     */
    val selectedOfferLiveData: MutableLiveData<Any?>
        get() = sixthLazyData.value
    val selectFragment: MutableLiveData<Any?>
        get() = sixthLazyData.value
    val isPromoApplied: MutableLiveData<Boolean>
        get() = booleanLiveData

    /** The same reply under the name the amount screen observes it by (PreAuthResponseHandler3 routes it). */
    val transactionSummaryLiveData: MutableLiveData<Any?>
        get() = preAuthResponse

    /**
     * The promo code typed on the amount screen (its binding's two-way field, PaymentActionHandler kind 15):
     * amountLiveData, the code the apply action checks (CheckPromoCodeAction) and the remove action clears.
     */
    @JvmField val promoCode = amountLiveData

    /** The applied offer's holder and whether one is applied, as the amount binding (SendMoneyAmountBinding2) reads them. */
    @JvmField val appliedPromotion = sixthLazyData
    @JvmField val promoApplied = booleanLiveData
    /**
     * The send limit the amount binding shows under the amount: the customer's limit for the
     * transfer's use case, which the limits reply (after the FX rate, FxRateResponseHandler3) sets
     * as the base's stringLiveData. The promo message under the code: no reply sets it.
     */
    @JvmField val sendLimit: MutableLiveData<String> = stringLiveData
    @JvmField val promoMessage = MutableLiveData<String>()

    /** The promo code check reply, under the name its handler publishes it by. */
    val checkPromoResponseData: MutableLiveData<Any?>
        get() = fifthLazyData.value

    /**
     * The replies that let the amount screen go on (its InternationalContinueObserver): the balance
     * (secondLazyData) and the FX rate (firstLazyData).
     */
    val continueLiveData: MediatorLiveData<Any?> by lazy {
        MediatorLiveData<Any?>().apply {
            addSource(secondLazyData.value) { value = it }
            addSource(firstLazyData.value) { value = it }
        }
    }

    /** The promo code check reply, under the name the amount screen's PromoAvailabilityObserver observes it by. */
    val promoAvailabilityLiveData: MutableLiveData<Any?>
        get() = checkPromoResponseData

    /** The cash-in by debit card reply (InitiateCashinResultHandler sets it), as the amount screen observes it. */
    val transactionStatusLiveData: MutableLiveData<Any?>
        get() = fourthLazyData.value

    /**
     * The promo engine's check of the transfer the amount screen observes: an invocation status
     * (ApiInvocationStatus) or its result (CheckPromoResult). Nothing posts one yet.
     */
    val checkPromoLiveData = MutableLiveData<Any?>()

    /** A promo invocation that succeeded: its reply (checkPromoResponseData) becomes the check's result. */
    fun checkPromoTiger(viewModel: SendMoneyInternationalPreAuthViewModel) {
        val reply = viewModel.checkPromoResponseData.value as? CheckPromoForTxnResponse ?: return
        viewModel.checkPromoLiveData.value = CheckPromoResult(reply.status.code, reply.status.value.orEmpty())
    }

    /** A promo invocation that failed: the transfer goes on without a promotion only while the fallback flag is set. */
    fun checkFallbackFlagWrapper() {
        showProgressBar(false, true)
        if (CommonUtils.fallbackFlag) checkPromoLiveData.value = CheckPromoResult("0", "")
    }

    /** The send after a passed promo check: the last pre-auth asked is asked again. */
    fun invokeSendTransaction(viewModel: SendMoneyInternationalPreAuthViewModel) {
        viewModel.lastPreAuth?.invoke()
    }

    private var lastPreAuth: (() -> Unit)? = null

    /**
     * This ViewModel issues requests through all three use cases, so each one's jobs are cancelled
     * on clear.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
        cashInOutUseCase.cancelJobs()
    }

    /**
     * The amount is sent as Double.toString. For example, 100.0 becomes "100.0" and 10000000.0
     * becomes "1.0E7".
     */
    fun startSendMoneyPreAuth(
        amount: Double,
        countryCode: String?,
        currencyCode: String?,
        promoCode: String
    ) {
        lastPreAuth = { startSendMoneyPreAuth(amount, countryCode, currencyCode, promoCode) }
        // Progress is shown with both flags true before the request is queued.
        showProgressBar(true, true)
        // "FAMILY_SUPPORT" and "SALARY_EMPLOY" are fixed for every call. The other positions are
        // empty arrays or blank strings, and only promoCode comes from the caller.
        val param = SendMoneyRequestHashMap.preAuthRequestHashMap(
            countryCode!!,
            currencyCode!!,
            amount.toString(),
            arrayOf(),
            arrayOf(),
            "FAMILY_SUPPORT",
            "",
            "SALARY_EMPLOY",
            "",
            "",
            "",
            "",
            "",
            promoCode
        )
        sendMoneyInternationalUseCase.executeRequest(param, ApiRequestType.IRPREAUTH, ExecuteCallbackBinder(this))
    }

    /**
     * Checks a promo code for this transfer (the amount screen's apply action); pid, PI type and
     * amount go as the request takes them, and the reply comes back on checkPromoResponseData.
     */
    fun checkPromoCodeApi(pid: Long, piType: Int, amount: Double, promoCode: String) {
        showProgressBar(true, true)
        val param = SendMoneyRequestHashMap.checkPromoCodeForTxnRequestHashMap(pid, piType, amount, promoCode)
        sendMoneyInternationalUseCase.executeRequest(param, ApiRequestType.OFFER_CHECK_PROMOTION_CODE_FOR_TXN) {
            onSuccess = PromoCheckResponseHandler(this@SendMoneyInternationalPreAuthViewModel)
            onError = ErrorHandlerLambda2(this@SendMoneyInternationalPreAuthViewModel)
        }
    }

    /**
     * The caller chooses the request type, and the amount string is passed through unchanged.
     */
    fun startCashInPreAuth(amount: String, request: ApiRequestType) {
        showProgressBar(true, true)
        val param = CashInOutRequestHashMap.cashInByDCPreAuthRequestHashMap(amount)
        cashInOutUseCase.executeRequest(param, request, InternationalTransferExecutor(this))
    }
}
