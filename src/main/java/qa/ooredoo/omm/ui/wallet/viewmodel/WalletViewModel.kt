package qa.ooredoo.omm.ui.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.WalletRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.data.model.responsemodel.CardInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse
import model.KeyValueItem
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.WalletUseCase
import app.util.CommonUtils
import app.util.OtpType
import app.network.ApiRequestType

class WalletViewModel(
    val walletUseCase: WalletUseCase,
    val commonUseCase: ApiRequestHandler,
    val ooredooApplication: Application
) : BaseViewModel() {
    var isConfirmPending: Boolean = false
    var isCardWithdrawalMode: Boolean = false

    val status: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val optionsLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val amountLiveData: MutableLiveData<GetAttachmentResponse> by lazy { MutableLiveData<GetAttachmentResponse>() }
    val responseLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val todayMillis: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val startDateMillis: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val lastChargeMillis: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val endDateMillis: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val isEligibleLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val walletErrorLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    init {
        // The result is not kept
        lazy { MutableLiveData<Boolean>() }
    }

    val cardTypeLiveData: MutableLiveData<GetTxnHistoryResponse> by lazy { MutableLiveData<GetTxnHistoryResponse>() }
    val cardStatusLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val commonResponseLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val resendOtpResponse: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val cardNumberLiveData: MutableLiveData<GetTxnHistoryUseCasesResponse> by lazy { MutableLiveData<GetTxnHistoryUseCasesResponse>() }
    val feeTextLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val otpResponse: MutableLiveData<CommonResponse> by lazy { MutableLiveData<CommonResponse>() }
    val balanceLiveData: MutableLiveData<Double> by lazy { MutableLiveData<Double>() }
    val cardWithdrawalFeeLiveData: MutableLiveData<Double> by lazy { MutableLiveData<Double>() }
    val otpCode: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /** The card replacement's fee text (showCardReplacementFee writes it into [otpCode]), as its binding reads it. */
    @JvmField
    val cardReplacementFee: Lazy<MutableLiveData<String>> = lazy { otpCode }
    val proceedEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val cardWithdrawalOtp: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val eligibleLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // ---- wallethome: members the wallet screens call ----
    /** The balance answer (BalanceResponseHandler posts it). */
    val cardReplacementLiveData: MutableLiveData<BalanceResponse> by lazy { MutableLiveData<BalanceResponse>() }
    /** The answer to a submitted wallet request (SuccessHandler posts it). */
    /** The answer to the card replacement request (CardReplacementExecuteBlock posts it). */
    val cardReplacementResponseLiveData: MutableLiveData<CommonResponse> by lazy { MutableLiveData<CommonResponse>() }
    val submitResponseLiveData: MutableLiveData<CommonResponse> by lazy { MutableLiveData<CommonResponse>() }
    /** The statement months the months sheet lists. */
    val feeLiveData: MutableLiveData<List<KeyValueItem>> by lazy { MutableLiveData<List<KeyValueItem>>() }
    /** The wallet's IBAN, the payroll flag and the card-replaced flag as the wallet screen keeps them. */
    val ibanLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val payrollUserLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val isCardReplacedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Asks for the wallet balance (GETBALANCE, which the common use case serves): BalanceExecuteBlock's
     * handler posts the answer in [cardReplacementLiveData] and then asks for the history use cases.
     */
    fun getBalance(requestMap: HashMap<String, Any>) {
        commonUseCase.executeRequest(requestMap, ApiRequestType.GETBALANCE, BalanceExecuteBlock(this))
    }

    /**
     * Asks for the history of [useCases] (keys joined by commas) from [fromDate] to [toDate] (millis):
     * TxnHistoryExecuteBlock's handler posts the answer in [cardTypeLiveData].
     */
    fun getTxnHistory(fromDate: Long, toDate: Long, useCases: String) {
        walletUseCase.execute(
            WalletRequestHashMap.getTxnHistoryRequestHashMap(fromDate.toString(), toDate.toString(), useCases),
            ApiRequestType.FETCH_TXN_HISTORY_DATE,
            TxnHistoryExecuteBlock(this)
        )
    }

    /** The screens' name for [submitWalletRequest]: logs a screen or click event. */
    fun logAnalytics(action: String?, id: String, screenName: String) = submitWalletRequest(action, id, screenName)

    /** The login type the wallet screen compares, as [loginTypeLiveData] holds it after [updateLoginType]. */
    fun getLoginType(): String? = loginTypeLiveData.value

    fun startLoadingData(isToShow: Boolean, isToDismiss: Boolean) = showProgressBar(isToShow, isToDismiss)

    fun endLoadingData() = showProgressBar(false, false)

    /** Asks for the statement PDF of [fromDate]..[toDate]; the answer comes in [amountLiveData]. */
    fun getTransactionStatement(fromDate: String, toDate: String) {
        walletUseCase.execute(
            WalletRequestHashMap.transactionStatementRequestHashMap(fromDate, toDate),
            ApiRequestType.FETCH_TXN_STATEMENT,
            WalletRequestConfigurer(this)
        )
    }
    /**
     * The wallet card's information reply, which the wallet screen shows in a dialog. No request of
     * the app asks for it, so nothing posts it yet.
     */
    val cardInfoLiveData: MutableLiveData<CardInfoResponse?> by lazy { MutableLiveData<CardInfoResponse?>() }

    /** The history filter's default options, which the wallet screen starts from on each IBAN. None are preset. */
    val useCasesOptions = ArrayList<CommonKeyValue>()

    /**
     * Asks for the history's first page: the history request takes no page number or size
     * (getTxnHistoryRequestHashMap), so it asks for the first three-month window the date holders
     * give ([lastChargeMillis] back to [endDateMillis], see [updateValidityDates]) with no use-case
     * filter; the wallet screen asks for each older window as the list is scrolled to its end.
     */
    fun fetchTxnHistory(pageNumber: Int, pageSize: Int) {
        getTxnHistory(lastChargeMillis.value ?: 0L, endDateMillis.value ?: 0L, "")
    }
    // ---- end wallethome ----

    /**
     * Both use cases start requests from here, so both are cancelled when the view model is
     * cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        walletUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    fun submitWalletRequest(selectedOption: String?, id: String, screenName: String) {
        val language = getSelectedLanguage()
        walletUseCase.trackEvent(selectedOption, id, language, screenName)
    }

    /**
     * Only a resend raises loadingState. The same flag goes to showProgressBar, so the matching
     * hide must pass it too.
     */
    fun requestCardReplacementOtp(isResend: Boolean) {
        if (isResend) {
            loadingState.value = true
        }
        showProgressBar(true, isResend)
        val value = OtpType.OTP_TYPE_CARD_REPLACEMENT.value
        val value2 = otpCode.value
        // otpCode holds the fee text written by showCardReplacementFee; a null value is sent as an
        // empty string.
        val generateOtpRequestHashMap = WalletRequestHashMap.generateOtpRequestHashMap(value, value2 ?: "")
        commonUseCase.executeRequest(generateOtpRequestHashMap, ApiRequestType.GENERATEOTP, ResendOtpExecuteBlock(this, isResend))
    }

    fun showCardReplacementFee() {
        // The fee is stored in hundredths: 1500 becomes the grouped form of "15.0". Zero or a
        // missing key clears the text.
        val fee = sharedPref.preferences.getLong("cardReplacementFee", 0L)
        otpCode.value = if (fee > 0L) CommonUtils.formatAmountWithGrouping((fee.toDouble() / 100).toString()) else ""
    }

    fun initDateRange() {
        // Calendar field 2 is MONTH and 5 is DAY_OF_MONTH, so the start is today minus 12 months
        // plus one day.
        val calendar = Calendar.getInstance()
        todayMillis.value = calendar.timeInMillis
        calendar.add(Calendar.MONTH, -12)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        startDateMillis.value = calendar.timeInMillis
        // Zero marks the first period, which updateValidityDates anchors at today.
        lastChargeMillis.value = 0L
        updateValidityDates()
    }

    /**
     * Run initDateRange first: a null lastChargeMillis, todayMillis or startDateMillis makes the
     * !! reads throw. Each call steps one three-month period back.
     */
    fun updateValidityDates() {
        val calendar = Calendar.getInstance()
        // Start from today on the first call, else move three months back from the last period
        val value = lastChargeMillis.value
        if (value != null && value == 0L) {
            calendar.timeInMillis = todayMillis.value!!
        } else {
            calendar.timeInMillis = lastChargeMillis.value!!
            calendar.add(Calendar.MONTH, -3)
        }
        lastChargeMillis.value = calendar.timeInMillis
        // Ends fall near today-3m+1d, -6m+1d, -9m+1d, -12m+1d; month clamping can shift a day. The
        // fourth equals the start and is not eligible, the fifth falls before it.
        calendar.add(Calendar.MONTH, -3)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        endDateMillis.value = calendar.timeInMillis
        val isEligibleLiveData = isEligibleLiveData
        val longValue = endDateMillis.value!!
        isEligibleLiveData.value = longValue < startDateMillis.value!!
    }

    fun handleAction(action: String) {
        when (action) {
            "confirm" -> {
                // With no confirm pending, the replacement is sent at once with an empty OTP;
                // otherwise an OTP is requested first.
                if (!isConfirmPending) {
                    showProgressBar(true, false)
                    walletUseCase.executeRequest(WalletRequestHashMap.cardReplacementRequestHashMap(""), ApiRequestType.CARDREPLACEMENT, CardReplacementExecuteBlock(this))
                    return
                }
                requestCardReplacementOtp(false)
            }
            "proceed" -> {
                proceedEnabled.value = true
            }
            "otp" -> {
                // Withdrawal mode sends the entered OTP as a flag update; otherwise the OTP
                // completes the card replacement.
                if (isCardWithdrawalMode) {
                    val value = cardWithdrawalOtp.value ?: ""
                    showProgressBar(true, true)
                    walletUseCase.executeRequest(WalletRequestHashMap.updateCardWithDrawalFlag(value, "true"), ApiRequestType.UPDATECARDWITHDRAWALFLAG, ErrorExecuteBlock(this))
                    return
                }
                val value2 = cardWithdrawalOtp.value ?: ""
                showProgressBar(true, false)
                walletUseCase.executeRequest(WalletRequestHashMap.cardReplacementRequestHashMap(value2), ApiRequestType.CARDREPLACEMENT, CardReplacementExecuteBlock(this))
            }
            "resend" -> {
                // Both resend paths raise loadingState; requestCardReplacementOtp does so when
                // passed true.
                if (isCardWithdrawalMode) {
                    showProgressBar(true, true)
                    loadingState.value = true
                    walletUseCase.executeRequest(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GENERATECARDWITHDRAWALOTP, CommonExecuteBlock(this))
                    return
                }
                requestCardReplacementOtp(true)
            }
            else -> {
            }
        }
    }
}
