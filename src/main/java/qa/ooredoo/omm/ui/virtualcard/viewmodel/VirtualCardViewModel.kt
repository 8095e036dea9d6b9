package qa.ooredoo.omm.ui.virtualcard.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import java.util.Calendar
import kotlin.lazy
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import qa.ooredoo.omm.data.model.responsemodel.GetCardStatementsUseCasesResponse
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnMinMaxAmountsResponse
import qa.ooredoo.omm.data.model.responsemodel.IssueNewVCResponse
import qa.ooredoo.omm.data.model.responsemodel.VirtualCardMiniStatmentResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.VirtualCardUseCase
import app.usecase.WalletUseCase
import transaction.CardInfo
import transaction.TransactionStateHolder
import app.util.CommonUtils
import app.util.OtpType

/**
 * commonUseCase is used only by the companion's generateOtp. The other two use cases carry every
 * other card request.
 */
class VirtualCardViewModel(val virtualCardUseCase: VirtualCardUseCase,
                           private val walletUseCase: WalletUseCase,
                           val ooredooApplication: Application,
                           val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    /** The card in work, kept in the flow's shared state (TransactionStateHolder). */
    fun getSharedModel(): CardInfo = TransactionStateHolder.cardInfo

    var cardBalance: String
        get() = TransactionStateHolder.cardInfo.cardBalance
        set(value) { TransactionStateHolder.cardInfo.cardBalance = value }

    var idPi: String
        get() = TransactionStateHolder.cardInfo.idPi
        set(value) { TransactionStateHolder.cardInfo.idPi = value }

    var cardName: String
        get() = TransactionStateHolder.cardInfo.cardName
        set(value) { TransactionStateHolder.cardInfo.cardName = value }

    var isCardActive: Boolean
        get() = TransactionStateHolder.cardInfo.isActive
        set(value) { TransactionStateHolder.cardInfo.isActive = value }

    var cardStatus: String
        get() = TransactionStateHolder.cardInfo.cardStatus
        set(value) { TransactionStateHolder.cardInfo.cardStatus = value }

    var cardNumber: String
        get() = TransactionStateHolder.cardInfo.cardNumber
        set(value) { TransactionStateHolder.cardInfo.cardNumber = value }

    var cardExpiry: String
        get() = TransactionStateHolder.cardInfo.cardExpiry
        set(value) { TransactionStateHolder.cardInfo.cardExpiry = value }

    /**
     * Every holder below is accessed as holder.value?.value. If the holder yields null, a write is
     * skipped silently and a read gives null.
     */
    public val issueNewVcResult = lazy {
        MutableLiveData<IssueNewVCResponse>()
    }

    public val walletBalanceData = lazy {
        MutableLiveData<GetTxnMinMaxAmountsResponse>()
    }

    public val cardDetailsData = lazy {
        MutableLiveData<TransactionPreAuthNAuthResponse>()
    }

    public val cardListData = lazy {
        MutableLiveData<TransactionPreAuthNAuthResponse>()
    }

    public val cardStatusData = lazy {
        MutableLiveData<BalanceResponse>()
    }

    public val miniStatementResult = lazy {
        MutableLiveData<VirtualCardMiniStatmentResponse>()
    }

    public val cardLimitData = lazy {
        MutableLiveData<Boolean?>()
    }

    /**
     * 0 means no date was picked. initDateRange resets it to 0, and updateDateRangeValidity then
     * starts from todayMillis instead.
     */
    public val selectedDateMillis = lazy {
        MutableLiveData<Long>()
    }

    public val toDateMillis = lazy {
        MutableLiveData<Long>()
    }

    public val isDateRangeValid = lazy {
        MutableLiveData<Boolean>()
    }

    public val todayMillis = lazy {
        MutableLiveData<Long>()
    }

    public val fromDateMillis = lazy {
        MutableLiveData<Long>()
    }
    public val txnHistoryResult = lazy {
        MutableLiveData<GetTxnHistoryUseCasesResponse>()
    }

    public val payeeInfoData = lazy {
        MutableLiveData<EnableVirtualCardResponse>()
    }

    public val cardSettingsData = lazy {
        MutableLiveData<Any>()
    }

    public val cardFeeData = lazy {
        MutableLiveData<GetAttachmentResponse>()
    }

    public val statementData = lazy {
        MutableLiveData<GetCardStatementsUseCasesResponse>()
    }

    public val cardHistoryData = lazy {
        MutableLiveData<Any>()
    }

    /**
     * Shares its response type with cardFeeData, as cardListData shares GetWalletResponse with
     * walletBalanceData.
     */
    @JvmField // the card OTP binding (EnterOtpBinding2) reads the field
    public val cardActivationData = lazy {
        MutableLiveData<String?>()
    }

    /** The statement screen's month rows (VCStatementMonthsFragment sets them and lists them). */
    val monthNames = MutableLiveData<ArrayList<Any?>?>()

    /** The reply to the OTP request (generateOtp). */
    val commonResponseData by lazy { MutableLiveData<CommonResponse>() }

    public val enableVirtualCardResult = lazy {
        MutableLiveData<EnableVirtualCardResponse>()
    }

    public val cardTransactionData = lazy {
        MutableLiveData<EnableVirtualCardResponse>()
    }

    /** Set when the card image of the card sheet is tapped (the sheet's binding, VirtualCardBinding3). */
    @JvmField
    val openRechargeVoucherScreen = lazy { MutableLiveData<Boolean>() }

    /**
     * The card sheet's delete: the terminate request for the card in work, as the sheet's delete
     * action sends it (VirtualCardActionRouter 2); the reply comes in [enableVirtualCardResult]. The
     * terminate request carries the card's nickname only, so the other values the sheet passes
     * (OTP, pi id, mobile, email and the rest) are not sent.
     */
    fun deleteVirtualCard(otp: String, piId: String, mobile: String?, email: String?, vararg rest: String) {
        showProgressBar(true, false)
        virtualCardUseCase.request(
            VirtualCardRequestHashMap.renewTerminateVCRequestHashMap(cardName),
            ApiRequestType.TERMINATEVC,
            TerminateCardCallback(cardName, this, false)
        )
    }

    /**
     * The card's details (number, CVV, expiry; fetchVC, VirtualCardConstant.GET_PAYEE_INFO) for the
     * card in work: IssueNewVcApiConfigurer's handler posts them in [payeeInfoData].
     */
    fun getPayeeInfo(apiRequestType: ApiRequestType) {
        showProgressBar(true, false)
        virtualCardUseCase.executeRequest(
            VirtualCardRequestHashMap.enableVCRequestHasMap(cardName),
            apiRequestType,
            IssueNewVcApiConfigurer(this, cardName)
        )
    }

    /**
     * Asks for the card list again after a card's state changed (CardListApiConfigurer). No use case
     * serves FETCH_CARD_LIST, the type the card sheet asks with, so it answers with nothing.
     */
    fun getCardList(apiRequestType: ApiRequestType) {
        virtualCardUseCase.executeRequest(
            CommonRequestHashMap.getCommonRequestHashMap(),
            apiRequestType,
            CardListApiConfigurer(this)
        )
    }

    companion object {
        /**
         * A companion member can reach the private commonUseCase, so the OTP request goes through
         * it rather than through the card use cases.
         */
        internal fun generateOtp(viewModel: VirtualCardViewModel, otpType: String, amount: String) {
            viewModel.showProgressBar(true, false)
            val bodyRequest = VirtualCardRequestHashMap.generateOtpRequestHashMap(otpType, amount)
            viewModel.commonUseCase.executeRequest(
                requestMap = bodyRequest,
                apiRequestType = ApiRequestType.GENERATEOTP,
                setupUseCase = OtpRequestConfigurator(viewModel, false)
            )
        }
    }

    /**
     * The OTP screen's resend: the OTP of the card action in work asked again, with the type and
     * amount the review screen asks it with (ReviewSubmitClickAction).
     */
    fun onResendClick() = generateOtp(
        this,
        when (CommonUtils.cardAction) {
            "loadCard" -> OtpType.OTP_TYPE_VC_LOAD.value
            "unloadCard" -> OtpType.OTP_TYPE_VC_UNLOAD.value
            else -> OtpType.OTP_TYPE_VC_ISSUE.value
        },
        getSharedModel().amount
    )

    /** The OTP typed on the card's OTP screen. */
    var enteredOtp: String = ""

    /**
     * The OTP screen's Next: the card action in work confirmed with the typed OTP, as the review
     * screen confirms it when no OTP is asked (ReviewSubmitClickAction).
     */
    fun onSubmitOtpClick() {
        val card = getSharedModel()
        when (CommonUtils.cardAction) {
            "loadCard" -> confirmIssueNewVirtualCard(card.cardNumber, enteredOtp, true)
            "unloadCard" -> confirmFundTransfer(card.cardNumber, enteredOtp, false)
            else -> confirmIssueNewVirtualCard(card.cardNumber, enteredOtp, false)
        }
    }

    /**
     * Pending jobs of both card use cases are cancelled once this ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        virtualCardUseCase.cancelJobs()
        walletUseCase.cancelJobs()
    }

    fun checkPayeeInfo(
        transactionName: String?,
        id: String,
        screenName: String
    ) {
        val pi = getSelectedLanguage()
        virtualCardUseCase.sendEvent(
            transactionName ?: "", id, pi, screenName
        )
    }

    fun fundTransfer(amount: String, payeePiId: String, isOtpRetry: Boolean) {
        // Only the first attempt passes true as the second progress flag, whereas
        // issueNewVirtualCard passes true even on a retry.
        if(!isOtpRetry) {
            showProgressBar(true, true)
        } else {
            showProgressBar(true, false)
        }
        val bodyRequest = VirtualCardRequestHashMap.fundTranferVCTxnRequestHasMap(
            payeePiId = payeePiId,
            amount = amount,
            isTerminate = isOtpRetry
        )

        virtualCardUseCase.executeRequest(
            bodyRequest,
            apiRequestType = ApiRequestType.FUNDTRASFERVC,
            AmountTerminateSetup(amount, this, isOtpRetry)
        )
    }

    fun confirmFundTransfer(txnId: String, otp: String, isOtpRetry: Boolean) {
        showProgressBar(true, false)
        // The txnId is sent through the payeePiId parameter of the confirm request.
        val bodyRequest = VirtualCardRequestHashMap.fundTranferVCTxnConfirmRequestHasMap(
            txnId = txnId,
            isTerminate = isOtpRetry,
            otp = otp
        )
        virtualCardUseCase.executeRequest(
            bodyRequest,
            apiRequestType = ApiRequestType.FUNDTRASFERCONFIRMVC,
            VirtualCardTransferSetup(this)
        )
    }

    fun issueNewVirtualCard(amount: String, payeePiId: String, isOtpRetry: Boolean) {
        showProgressBar(true, true)
        val bodyRequest = VirtualCardRequestHashMap.issueNewVCTxnRequestHasMap(
            payeePiId = payeePiId,
            amount = amount,
            isTopup = isOtpRetry
        )
        virtualCardUseCase.executeRequest(
            bodyRequest,
            apiRequestType = ApiRequestType.ISSUENEWVCTXN,
            PreAuthExecutor(this, amount)
        )
    }

    fun confirmIssueNewVirtualCard(txnId: String, otp: String, isOtpRetry: Boolean) {
        showProgressBar(true, false)
        val bodyRequest = VirtualCardRequestHashMap.issueNewVCTxnConfirmRequestHasMap(
            txnId = txnId,
            isTopup = isOtpRetry,
            otp = otp
        )
        virtualCardUseCase.executeRequest(
            bodyRequest,
            apiRequestType = ApiRequestType.ISSUENEWVCTXNCONFIRM,
            WalletTransferSetup(this)
        )
    }

    /**
     * The card's transaction use cases (the history filter's options): the use-cases request goes
     * through the wallet use case, which serves that path; TxnHistoryApiConfigurer posts the reply
     * on txnHistoryResult.
     */
    fun getTxnUseCases(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType) {
        walletUseCase.execute(requestMap, apiRequestType, TxnHistoryApiConfigurer(this))
    }

    /**
     * The card's mini statement for the picked use cases between two dates (millis), as the
     * wallet's history request; MiniStatementApiConfigurer posts the reply on miniStatementResult.
     */
    fun getMiniStatement(piId: String, fromDate: Long, toDate: Long, useCases: String) {
        virtualCardUseCase.execute(
            VirtualCardRequestHashMap.getVCMiniStatementRequestHashMap(piId, fromDate.toString(), toDate.toString(), useCases),
            ApiRequestType.GET_VIRTUAL_CARD_MINI_STATEMENT,
            MiniStatementApiConfigurer(this)
        )
    }

    fun initDateRange() {
        val calendar = Calendar.getInstance()
        todayMillis.value?.value = calendar.timeInMillis

        // Example: 31 May minus three months clamps to 28 or 29 Feb, and the extra day gives 1 Mar
        // either way.
        calendar.add(Calendar.MONTH, -3) // 3 months before
        calendar.add(Calendar.DAY_OF_MONTH, 1) // 1 day more
        fromDateMillis.value?.value = calendar.timeInMillis
        selectedDateMillis.value?.value = 0

        updateDateRangeValidity()
    }

    /**
     * Needs todayMillis and selectedDateMillis set first by initDateRange, because a null value
     * makes the !! below throw.
     */
    fun updateDateRangeValidity() {
        val calendar = Calendar.getInstance()

        // If a date is selected, go back three months from it; else start from "today"
        if (selectedDateMillis.value?.value != 0L) {
            calendar.timeInMillis = selectedDateMillis.value!!.value!!
            calendar.add(Calendar.MONTH, -3)
        } else {
            calendar.timeInMillis = todayMillis.value!!.value!!
        }
        // Writing the shifted date back means each later call moves it a further three months
        // back.
        selectedDateMillis.value?.value = calendar.timeInMillis
        calendar.add(Calendar.MONTH, -3)
        calendar.add(Calendar.DAY_OF_MONTH, 1) // 1 day more
        toDateMillis.value?.value = calendar.timeInMillis
        // Compare To and From
        val isValid = toDateMillis.value?.value!! < fromDateMillis.value?.value!!
        isDateRangeValid.value?.value = isValid
    }
}
