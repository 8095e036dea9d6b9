package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.responsemodel.DwSalaryHistory
import qa.ooredoo.omm.data.model.responsemodel.GetDomesticWorkerResponse
import qa.ooredoo.omm.data.model.responsemodel.DwValidateMsisdnIdResponse
import java.util.Calendar
import java.util.HashMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateSubscriptionResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.ekyc.model.BottomSheetData
import app.usecase.ApiRequestHandler
import app.usecase.PaySalaryRequestHandler
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils
import app.util.OtpType
import app.network.ApiRequestType

class PaySalaryViewModel(
    val application: Application,
    val paySalaryUseCase: PaySalaryRequestHandler,
    val commonUseCase: ApiRequestHandler,
) : BaseViewModel() {
    val loadingLiveData by lazy { MutableLiveData<PaySalaryData>() }
    /** The workers list's action (pay or view history) its binding posts; PaySalaryActionObserver acts on it. */
    @JvmField val actionEvent = lazy { MutableLiveData<String>() }
    val otpSentLiveData by lazy { MutableLiveData<Boolean>() }
    val otpVerifiedLiveData by lazy { MutableLiveData<Boolean>() }
    val msisdnValidLiveData by lazy { MutableLiveData<Boolean>() }
    val idValidLiveData by lazy { MutableLiveData<Boolean>() }
    val keyValueListLiveData by lazy { MutableLiveData<List<CommonKeyValue>>() }
    val dwAddedLiveData by lazy { MutableLiveData<Boolean>() }
    val salaryResponseLiveData by lazy { MutableLiveData<CommonResponse?>() }
    val subscriptionLiveData by lazy { MutableLiveData<ValidateSubscriptionResponse>() }
    val dwCreatedLiveData by lazy { MutableLiveData<Boolean>() }
    val dwAuthorizedLiveData by lazy { MutableLiveData<Boolean>() }
    val scheduleUpdatedLiveData by lazy { MutableLiveData<Boolean>() }
    val nonOoredooSimLiveData by lazy { MutableLiveData<Boolean>() }
    val nextClickedLiveData by lazy { MutableLiveData<Boolean>() }
    val commonResponseLiveData by lazy { MutableLiveData<CommonResponse?>() }
    val tokenLiveData by lazy { MutableLiveData<Any?>() }
    val registeredDwLiveData by lazy { MutableLiveData<Boolean?>() }
    val messageLiveData by lazy { MutableLiveData<String>() }
    val maxDateLiveData by lazy { MutableLiveData<Long?>() }
    val minDateLiveData by lazy { MutableLiveData<Long?>() }
    val periodEndLiveData by lazy { MutableLiveData<Long?>() }
    val periodStartLiveData by lazy { MutableLiveData<Long?>() }
    val reachedMinDateLiveData by lazy { MutableLiveData<Boolean>() }
    val dateRangeLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    private val maxRemarksLength = 50
    val remarksTitle = String.format(
        application.getString(R.string.txt_remarks_title_max_length), maxRemarksLength
    )
    val nonOoredooSimDialogLiveData by lazy { MutableLiveData<BottomSheetData>() }
    val selectedNameLiveData by lazy { MutableLiveData<CommonKeyValue>() }
    /** The worker's checked name and type, as the ID step's binding (WorkerIdentityBinding) reads it. */
    @JvmField val selectedWorkerType = lazy { selectedNameLiveData }

    /**
     * Uses the worker number and ID type already stored in the session. idNumber also goes to the
     * configurer.
     */
    fun validateMsisdnId(idNumber: String) {
        showProgressBar(true, false)
        val hashMap = PaySalaryRequestHashMap.validateMsisdnIdForDwRequestHashMap(
            PaySalarySessionHolder.data.dwMsisdn, idNumber, PaySalarySessionHolder.data.dwIdType.toString()
        )
        paySalaryUseCase.executeRequest(
            hashMap,
            ApiRequestType.VALIDATEMSISDNIDFORDW,
            ValidateIdRequestConfigurer(this, idNumber)
        )
    }

    /**
     * Pending requests are cancelled so their callbacks never reach a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        paySalaryUseCase.cancelJobs()
    }

    /**
     * isProgress goes both to the progress call and to the configurer. otp may be null.
     */
    fun addUnregisteredDw(otp: String?, isProgress: Boolean) {
        showProgressBar(true, isProgress)
        val hashMap = PaySalaryRequestHashMap.addUnregDwRequestHashMap(PaySalarySessionHolder.data, otp ?: "")
        paySalaryUseCase.executeRequest(hashMap, ApiRequestType.ADDUNREGDW, PaySalaryOtpRequestConfigurer(this, isProgress, otp ?: ""))
    }

    fun logEvent(eventName: String?, id: String, screenName: String) {
        val lang = getSelectedLanguage()
        paySalaryUseCase.sendEvent(eventName, id, lang, screenName)
    }

    fun createDomesticWorker(otp: String?, isProgress: Boolean) {
        showProgressBar(true, isProgress)
        val hashMap = PaySalaryRequestHashMap.createDomesticWorkerRequestHashMap(PaySalarySessionHolder.data, otp ?: "")
        paySalaryUseCase.executeRequest(
            hashMap,
            ApiRequestType.CREATEDOOMESTICWORKER,
            PaySalaryOtpRequestConfigurer(this, isProgress, otp ?: "")
        )
    }

    fun authorizeDwSalary(otp: String?) {
        showProgressBar(true, true)
        val hashMap = PaySalaryRequestHashMap.dwSalaryAuthRequestHashMap(PaySalarySessionHolder.data, otp ?: "")
        paySalaryUseCase.executeRequest(hashMap, ApiRequestType.DWAUTH, OtpVerifyRequestConfigurer(this, otp ?: ""))
    }

    /**
     * Throws if no "g_loginMsisdn" value is stored. The login number is saved in the session
     * before the request is built.
     */
    fun generateOtp(otpType: String, dwMsisdn: String) {
        showProgressBar(true, false)
        PaySalarySessionHolder.data.loginMsisdn = sharedPref.getString("g_loginMsisdn")!!
        // A registered worker is sent an empty name. Only an unregistered one is sent the stored
        // name.
        val dwName: String? = if (PaySalarySessionHolder.data.isRegisteredDw) "" else PaySalarySessionHolder.data.dwName
        val hashMap = PaySalaryRequestHashMap.generateOtpRequestHashMap(otpType, dwMsisdn, dwName ?: "")
        commonUseCase.executeRequest(hashMap, ApiRequestType.GENERATEOTP, RequestConfigurer(this))
    }

    fun showNonOoredooSimDialog() {
        val bottomSheetData = BottomSheetData(
            application.getString(R.string.txt_non_ooredoo_sim_title),
            application.getString(R.string.txt_non_ooredoo_sim_desc),
            application.getString(R.string.okay_gotit)
        )
        nonOoredooSimDialogLiveData.setValue(bottomSheetData)
    }

    /**
     * The range runs from now back 24 months plus one day. If today is the 15th, the min date is
     * the 16th of the month two years earlier.
     */
    fun initDateRange() {
        val calendar = Calendar.getInstance()
        maxDateLiveData.setValue(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, -24)
        calendar.add(Calendar.DATE, 1)
        minDateLiveData.setValue(calendar.timeInMillis)
        // 0L tells updateDateRange to start from the max date. It must be set before that call.
        periodEndLiveData.setValue(0L)
        updateDateRange()
    }

    /**
     * Any processType other than "pay", null included, sends the add-worker OTP. "pay" sends the
     * salary OTP with only the common request fields.
     */
    fun onNextClicked() {
        nextClickedLiveData.setValue(true)
        if (PaySalarySessionHolder.data.processType != "pay") {
            generateOtp(OtpType.OTP_TYPE_ADD_DW.value, PaySalarySessionHolder.data.dwMsisdn)
        } else {
            showProgressBar(true, false)
            val hashMap: HashMap<String, Any> = CommonRequestHashMap.getCommonRequestHashMap()
            paySalaryUseCase.executeRequest(hashMap, ApiRequestType.DWSALARYGENERATEOTP, PaySalaryLoadConfigurer(this))
        }
    }

    // The first period ends at the max date; each later call moves the period a year further back
    fun updateDateRange() {
        // Needs initDateRange first, because both branches dereference values it sets.
        val calendar = Calendar.getInstance()
        if (periodEndLiveData.value == 0L) {
            calendar.timeInMillis = maxDateLiveData.value!!
        } else {
            calendar.timeInMillis = periodEndLiveData.value!!
            // Calendar month arithmetic clamps the day to the target month's length, so the 31st
            // can become the 28th, 29th or 30th.
            calendar.add(Calendar.MONTH, -PAY_SALARY_MAX_MONTH_RANGE)
        }
        periodEndLiveData.setValue(calendar.timeInMillis)
        // Each period covers 12 months inclusive: start = end − 12 months + 1 day. The next end is
        // this start minus one day, so periods neither overlap nor leave gaps.
        calendar.add(Calendar.MONTH, -PAY_SALARY_MAX_MONTH_RANGE)
        calendar.add(Calendar.DATE, 1)
        periodStartLiveData.setValue(calendar.timeInMillis)
        // With the 24-month minimum, the first two periods start on or after the min date. The
        // second starts exactly on it, so the flag stays false. The third period sets it true.
        reachedMinDateLiveData.setValue(periodStartLiveData.value!! < minDateLiveData.value!!)
    }

    fun setSelectedName(name: String, isRegisteredDw: Boolean) {
        val initial: String? = CommonUtils.getInitials(name)
        // Shown as country code, a space, then the worker number. The fourth value is true only
        // for an unregistered worker.
        val dwMsisdnValue = "${PaySalarySessionHolder.data.countryCode} ${PaySalarySessionHolder.data.dwMsisdn}"
        val selectedName = CommonKeyValue(
            initial ?: "", name, dwMsisdnValue,
            !isRegisteredDw,
        )
        selectedNameLiveData.setValue(selectedName)
    }

    // ---- more: the streams the salary requests' response handlers publish to (lazy holders, as
    // the handlers read them).
    val createDwLiveData = lazy { MutableLiveData<Any>() }
    val transactionLiveData = lazy { MutableLiveData<Any>() }
    val validateLiveData = lazy { MutableLiveData<Any>() }
    val createLiveData = lazy { MutableLiveData<Any>() }
    val submitLiveData = lazy { MutableLiveData<Any>() }
    val historyLiveData by lazy { MutableLiveData<ArrayList<DwSalaryHistory>>() }
    /** The workers list reply (GETDOOMESTICWORKER; PaySalaryResponseHandler2 publishes a successful one). */
    val workersLiveData by lazy { MutableLiveData<GetDomesticWorkerResponse>() }

    /** The ID-check result (ValidateDwIdHandler publishes it on validateLiveData) as the ID screen reads it. */
    @Suppress("UNCHECKED_CAST")
    val qidValidationLiveData: MutableLiveData<DwValidateMsisdnIdResponse?>
        get() = validateLiveData.value as MutableLiveData<DwValidateMsisdnIdResponse?>

    /**
     * The remarks and OTP steps' results as those screens read them: the salary OTP request's reply
     * (RequestConfigurer's PaySalaryResponseHandler publishes it on commonResponseLiveData) and the
     * salary authorisation's (OtpVerifyRequestConfigurer's handler publishes it on transactionLiveData).
     */
    @Suppress("UNCHECKED_CAST")
    val remarksLiveData: MutableLiveData<CommonResponse>
        get() = commonResponseLiveData as MutableLiveData<CommonResponse>

    @Suppress("UNCHECKED_CAST")
    val enqDataLiveData: MutableLiveData<TransactionPreAuthNAuthResponse>
        get() = transactionLiveData.value as MutableLiveData<TransactionPreAuthNAuthResponse>

    /**
     * The OTP step's streams: the OTP request's reply (generateOtp's RequestConfigurer publishes it
     * on commonResponseLiveData) and the worker creation's reply to the OTP's submit
     * (PaySalaryOtpSubmitHandler publishes it on createLiveData).
     */
    @Suppress("UNCHECKED_CAST")
    val otpResendLiveData: MutableLiveData<CommonResponse>
        get() = commonResponseLiveData as MutableLiveData<CommonResponse>

    @Suppress("UNCHECKED_CAST")
    val serviceOtpLiveData: MutableLiveData<ValidateAndCreateDomesticWorkerResponse>
        get() = createLiveData.value as MutableLiveData<ValidateAndCreateDomesticWorkerResponse>

    /**
     * The review's two worker replies, told apart by their requests' handlers: the update's
     * (toolbar save, UPDATEDOOMESTICWORKER; PaySalaryValidateHandler publishes it on validateLiveData)
     * and the delete's (DELETEDOOMESTICWORKER; ValidateWorkerResponseHandler publishes it here).
     */
    @Suppress("UNCHECKED_CAST")
    val workerUpdatedLiveData: MutableLiveData<ValidateAndCreateDomesticWorkerResponse>
        get() = validateLiveData.value as MutableLiveData<ValidateAndCreateDomesticWorkerResponse>

    val saveDoneLiveData by lazy { MutableLiveData<ValidateAndCreateDomesticWorkerResponse>() }

    fun hideProgressBar() = showProgressBar(false, false)

    /**
     * The amount step's streams. The limit line (" (limit)") follows the use case's limit, which
     * the step asks for (callUseCase) and TxnLimitResponseHandler posts on stringLiveData. The
     * entered amount as a number (amountResponseLiveData), the worker check's result
     * (workerValidationLiveData) and the tooltip request (tooltipLiveData) are posted by nothing yet.
     */
    val amountTextLiveData: LiveData<SalaryAmountNote> by lazy { stringLiveData.map { SalaryAmountNote(it) } }
    val amountResponseLiveData by lazy { MutableLiveData<Double>() }
    val workerValidationLiveData by lazy { MutableLiveData<WorkerValidationResult>() }
    val tooltipLiveData by lazy { MutableLiveData<Any>() }

    /**
     * The amount step's binding (EnterAmountBinding7) reads the limit line from the use case's limit
     * (stringLiveData), and sets loadingState's live data to true when its clear buttons empty the
     * entered payment (nothing observes it).
     */
    @JvmField val paymentLimitLiveData: LiveData<String> = stringLiveData
    @JvmField val loadingState = lazy { MutableLiveData<Boolean>() }

    /** Asks again for the salary use case's limit (the tooltip shows it). */
    fun sendDwTooltipRequest() = fetchTransactionLimits(app.util.PaymentUseCase.DW_PAY_SALARY_USE_CASE_ID.id)

    /**
     * The workers list's streams: a worker's delete (the PIN sheet it opens shows deletePayload) and a
     * worker added from the add-worker reply. Nothing posts them yet.
     */
    val deleteLiveData by lazy { MutableLiveData<Any>() }
    var deletePayload: BottomSheetData? = null
    val addedLiveData by lazy { MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers>() }

    /**
     * The OTP step's streams: the flow's data as the step shows it (the data the step publishes on
     * loadingLiveData), a request status (posted by nothing yet), and the salary submit's reply
     * (PaySalaryResultObserver publishes it on submitLiveData).
     */
    val paySalaryOtpTimerData: MutableLiveData<PaySalaryData> get() = loadingLiveData
    /** The payment the status screen's binding (PaySalaryStatusBinding2) shows. */
    val paySalaryData: MutableLiveData<PaySalaryData> get() = loadingLiveData
    val status by lazy { MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.Status>() }
    @Suppress("UNCHECKED_CAST")
    val enqResponse: MutableLiveData<Any?>
        get() = submitLiveData.value as MutableLiveData<Any?>

    /**
     * The review step's streams: the OTP request's reply for the review (reviewResponseLiveData;
     * reviewSuccessLiveData once it succeeded) and whether the customer confirms by OTP. Nothing
     * posts them yet.
     */
    val reviewResponseLiveData by lazy { MutableLiveData<CommonResponse?>() }
    val reviewSuccessLiveData by lazy { MutableLiveData<Boolean?>() }
    val loginUsingOtpLiveData by lazy { MutableLiveData<Boolean>() }

    companion object {
        private const val PAY_SALARY_MAX_MONTH_RANGE = 12

        /** Shows [message] as a snackbar of [type] (the amount step's worker check). */
        @JvmStatic
        fun sendUiErrorModel(viewModel: PaySalaryViewModel, type: qa.ooredoo.omm.data.model.SnackbarType, message: String) =
            viewModel.handleUiError(qa.ooredoo.omm.data.model.UiErrorModel(message, type))
    }
}
