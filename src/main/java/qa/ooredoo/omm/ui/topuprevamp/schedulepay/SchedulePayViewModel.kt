package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.ValidateSubscriptionResponse
import app.usecase.ApiRequestHandler
import app.usecase.TopUpRemoteSource
import android.app.Application
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.topup2.SchedulePayData
import qa.ooredoo.omm.data.model.responsemodel.AddScheduleResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class SchedulePayViewModel(
    ooredooApplication: Application,
    val commonUseCase: ApiRequestHandler,
    val topUpUseCase: TopUpRemoteSource
) : BaseViewModel() {

    /**
     * Each state holder is created on first access, so a state nobody reads is never allocated.
     */
    val itemsState by lazy { MutableLiveData<List<Any>>() }
    val headerState by lazy { MutableLiveData<CommonResponse>() }
    val footerState by lazy { MutableLiveData<AddScheduleResponse>() }
    val summaryState by lazy { MutableLiveData<CommonResponse>() }
    val statusData by lazy { MutableLiveData<SchedulePayData>() }
    val errorState by lazy { MutableLiveData<String>() }
    val loadingState by lazy { MutableLiveData<Boolean>() }
    val amountState by lazy { MutableLiveData<String>() }
    /** The smallest amount (the maximum goes to amountState), formatted for display. */
    val minState by lazy { MutableLiveData<String>() }
    /**
     * Unlike the others, this starts at an empty string, so observers receive "" at once rather
     * than no value.
     */
    val inputText = MutableLiveData("")
    val dateState by lazy { MutableLiveData<String>() }

    override fun onCleared() {
        super.onCleared()
        // Both sources cancel their pending work here, so no result arrives after the view model
        // is gone.
        topUpUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    /**
     * Only forwards an event to sendEvent with the selected language; nothing else is sent from
     * here.
     */
    fun requestOtp(eventType: String?, id: String, screenName: String) {
        val lang = getSelectedLanguage()
        topUpUseCase.sendEvent(eventType ?: "", id, lang, screenName)
    }

    /** The wallet balance the amount step fetched (grouped, as shown). */
    var currentBalance: String = ""

    /** The top-up use case under the name the balance reply's handler calls it by. */
    val useCase: TopUpRemoteSource get() = topUpUseCase

    /**
     * Adds [data]'s schedule with the OTP the customer entered (the top-up add-schedule path); the reply
     * goes to footerState (SchedulePayExecuteConfigurer).
     */
    fun requestAddSchedule(data: SchedulePayData) {
        showProgressBar(true, false)
        commonUseCase.executeRequest(
            CommonRequestHashMap.billPayAddSchedulesRequestHashMap(
                data.billerId, data.msisdn, data.paymentDate, data.amount, data.otpCode, data.payType.ifEmpty { "FIXED" }
            ),
            ApiRequestType.BillersType,
            SchedulePayExecuteConfigurer(this)
        )
    }

    /**
     * The number step's check of the payee (its next button): a Prepaid (Hala) number is the reply's one
     * subscription in itemsState, any other reply an empty list (SchedulePayFragmentUtils.validateSubscription).
     */
    fun validateSubscription(msisdn: String) {
        showProgressBar(true, false)
        commonUseCase.executeRequest(
            CommonRequestHashMap.validateSubscriptionRequestHashMap(msisdn = msisdn), ApiRequestType.VALIDATESUBSCRIPTION
        ) {
            onSuccess = {
                showProgressBar(false, false)
                itemsState.value = listOfNotNull((it as? ValidateSubscriptionResponse)?.takeIf { r -> r.status.code == StatusCodes.SUCCESS && r.type == "Prepaid" })
            }
            onError = { showProgressBar(false, false); handleError(it) }
        }
    }

    /** Hands the schedule (statusData) to its observers again, as it stands after the add. */
    fun requestStatusData() {
        statusData.value = statusData.value
    }

    /** Starts the session's inactivity timer again (as each step does on resume). */
    fun startTimer(context: Context) {
        (context as? Activity)?.let { CommonUtils.scheduleDelayedTask(it) }
    }
}
