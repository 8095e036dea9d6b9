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

    val errorMessage = lazy(ViewModelFactory.errorMessageFactory)

    /**
     * Created lazily on first access.
     */
    val isLoading = lazy(ViewModelFactory.isLoadingFactory)

    val sendResult = lazy(ViewModelFactory.sendResultFactory)

    // ── Pending Data ──────────────────────────────────────────────

    var pendingCountryCode: String? = null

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
        // The progress bar is shown before the request; AgentLocationRequestLambda handles the
        // response.
        showProgressBar(true, false)
        val params = SendMoneyRequestHashMap.getKeyAgentLocationURLHashMap(countryCode, deliveryOption)
        sendMoneyUseCase.executeRequest(
            params,
            ApiRequestType.MGGETKEYAGENTLOCATIONURL,
            AgentLocationRequestLambda(this)
        )
    }

    /**
     * Reads the stored "email_missing" preference flag.
     */
    fun hasMissingEmail(): Boolean =
        mPreferences.getBoolean("email_missing")

    fun setUserId(value: String?) {
        // Writes beneficiaryPiType. Like every setter below, it throws if getNotificationData()
        // returns null.
        VoucherSources.getNotificationData()!!.beneficiaryPiType = value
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
        fun setAgentId(value: String?) {
            VoucherSources.getNotificationData()!!.amount = value
        }

        fun setRecipientId(value: String?) {
            VoucherSources.getNotificationData()!!.fee = value
        }

        fun setDeliveryOption(value: String?) {
            VoucherSources.getNotificationData()!!.deliveryOption = value
        }

        fun setPurposeType(value: String?) {
            VoucherSources.getNotificationData()!!.fxRate = value
        }

        fun setCountryCode(value: String?) {
            VoucherSources.getNotificationData()!!.txnDate = value
        }

        fun setCurrencyCode(value: String?) {
            VoucherSources.getNotificationData()!!.txnRefNum = value
        }

        fun setScreenName(value: String?) {
            VoucherSources.getNotificationData()!!.beneficiaryId = value
        }

        fun setAmountText(value: String?) {
            VoucherSources.getNotificationData()!!.receiveCurrency = value
        }

        fun setSpeed(value: String?) {
            VoucherSources.getNotificationData()!!.receiveAgentId = value
        }

        fun setSessionToken(value: String?) {
            VoucherSources.getNotificationData()!!.receiveAmount = value
        }

        fun setLanguage(value: String?) {
            VoucherSources.getNotificationData()!!.beneficiaryName = value
        }
    }
}
