package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import kotlin.lazy
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.base.VoucherSources
import app.usecase.SendMoneyInternationalRequestHandler

/**
 * ViewModel for the Send Money International flow.
 * Manages screen state, API interactions, and local session data.
 */
class SendMoneyViewModel2(
    val sendMoneyUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {

    // ── Lazy State ────────────────────────────────────────────────

    val errorMessage by lazy(ViewModelFactory.errorMessageFactory)

    /**
     * Created lazily on first access.
     */
    val isLoading by lazy(ViewModelFactory.isLoadingFactory)

    val sendResult by lazy(ViewModelFactory.sendResultFactory)

    // The same holders under the names the transfer-result screen and its handlers use: the key
    // agent location reply, the receipt download and the transaction status (typed as the
    // screen's handlers take them).
    @Suppress("UNCHECKED_CAST")
    val agentLocationResponse get() = isLoading as androidx.lifecycle.MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.GetKeyAgentLocationURLResponse>
    val receiptDownloadResponse get() = sendResult
    @Suppress("UNCHECKED_CAST")
    val txnStatus get() = errorMessage as androidx.lifecycle.MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.GetTxnStatusResponse>
    val loadingState get() = errorMessage
    /** The use case, under the name the result screen requests through. */
    val repository: SendMoneyInternationalRequestHandler get() = sendMoneyUseCase

    // ── Pending Data ──────────────────────────────────────────────

    var pendingCountryCode: String? = null

    /** The receipt's storage path, kept in pendingCountryCode by the result screen. */
    var filePath: String
        get() = pendingCountryCode ?: ""
        set(value) { pendingCountryCode = value }

    // ── Lifecycle ─────────────────────────────────────────────────

    override fun onCleared() {
        super.onCleared()
        // Jobs are cancelled after the base cleanup, so no request outlives this view model.
        sendMoneyUseCase.cancelJobs()
    }

    // ── Analytics ─────────────────────────────────────────────────

    fun logEvent(eventType: String?, id: String, screenName: String) {
        val lang = getSelectedLanguage()
        sendMoneyUseCase.sendEvent(eventType, id, lang, screenName)
    }

    // ── Country / Config ──────────────────────────────────────────

    fun loadAgentLocations(countryCode: String, deliveryOption: String) {
        // The progress bar is shown before the request; ExecuteConfigNe sets the handlers of the
        // response.
        showProgressBar(true, false)
        val params = SendMoneyRequestHashMap.getKeyAgentLocationURLHashMap(countryCode, deliveryOption)
        sendMoneyUseCase.executeRequest(
            params,
            ApiRequestType.MGGETKEYAGENTLOCATIONURL,
            ExecuteConfigNe(this)
        )
    }

    /**
     * Reads the stored "email_missing" preference flag.
     */
    fun hasMissingEmail(): Boolean =
        sharedPref.getBoolean("email_missing")

    fun setUserId(value: String) {
        // Writes beneficiaryPiType. Like every setter below, it throws if getNotificationData()
        // returns null.
        VoucherSources.notificationData.beneficiaryPiType = value
    }

    // ── Companion ─────────────────────────────────────────────────

    companion object {

        /**
         * Each companion setter writes one field of the shared notification data: setAgentId
         * writes amount, setRecipientId writes fee, setPurposeType writes fxRate, setCountryCode
         * writes txnDate, setCurrencyCode writes txnRefNum, setScreenName writes beneficiaryId,
         * setAmountText writes receiveCurrency, setSpeed writes receiveAgentId, setSessionToken
         * writes receiveAmount and setLanguage writes beneficiaryName.
         */
        fun setAgentId(value: String) {
            VoucherSources.notificationData.amount = value
        }

        fun setRecipientId(value: String) {
            VoucherSources.notificationData.fee = value
        }

        fun setDeliveryOption(value: String) {
            VoucherSources.notificationData.deliveryOption = value
        }

        fun setPurposeType(value: String) {
            VoucherSources.notificationData.fxRate = value
        }

        fun setCountryCode(value: String) {
            VoucherSources.notificationData.txnDate = value
        }

        fun setCurrencyCode(value: String) {
            VoucherSources.notificationData.txnRefNum = value
        }

        fun setScreenName(value: String) {
            VoucherSources.notificationData.beneficiaryId = value
        }

        fun setAmountText(value: String) {
            VoucherSources.notificationData.receiveCurrency = value
        }

        fun setSpeed(value: String) {
            VoucherSources.notificationData.receiveAgentId = value
        }

        fun setSessionToken(value: String) {
            VoucherSources.notificationData.receiveAmount = value
        }

        fun setLanguage(value: String) {
            VoucherSources.notificationData.beneficiaryName = value
        }
    }
}

// The companion's notification-data setters in the form the transfer-status handler calls them,
// on the view model it holds (TransferStatusUpdater).
fun SendMoneyViewModel2.setAgentId(value: String) = SendMoneyViewModel2.setAgentId(value)
fun SendMoneyViewModel2.setRecipientId(value: String) = SendMoneyViewModel2.setRecipientId(value)
fun SendMoneyViewModel2.setDeliveryOption(value: String) = SendMoneyViewModel2.setDeliveryOption(value)
fun SendMoneyViewModel2.setPurposeType(value: String) = SendMoneyViewModel2.setPurposeType(value)
fun SendMoneyViewModel2.setCountryCode(value: String) = SendMoneyViewModel2.setCountryCode(value)
fun SendMoneyViewModel2.setCurrencyCode(value: String) = SendMoneyViewModel2.setCurrencyCode(value)
fun SendMoneyViewModel2.setScreenName(value: String) = SendMoneyViewModel2.setScreenName(value)
fun SendMoneyViewModel2.setAmountText(value: String) = SendMoneyViewModel2.setAmountText(value)
fun SendMoneyViewModel2.setSpeed(value: String) = SendMoneyViewModel2.setSpeed(value)
fun SendMoneyViewModel2.setSessionToken(value: String) = SendMoneyViewModel2.setSessionToken(value)
fun SendMoneyViewModel2.setLanguage(value: String) = SendMoneyViewModel2.setLanguage(value)
