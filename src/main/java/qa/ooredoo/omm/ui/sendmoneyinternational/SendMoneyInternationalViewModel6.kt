package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.GetBeneficiaryDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LocalTransferUseCase
import app.usecase.SendMoneyInternationalRequestHandler

/**
 * Both use cases are disposed in onCleared, so neither may be used once this view model is
 * cleared.
 */
class SendMoneyInternationalViewModel6(val localTransferUseCase: LocalTransferUseCase, val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler) : BaseViewModel() {
    /** The use case, under the name the request handlers reach it by. */
    val repository: SendMoneyInternationalRequestHandler
        get() = sendMoneyInternationalUseCase


    val countryListLiveData by lazy { MutableLiveData<Any>() }
    val recipientListLiveData by lazy { MutableLiveData<Any>() }
    val recipientDetailsLiveData by lazy { MutableLiveData<Any>() }
    val deliveryOptionLiveData by lazy { MutableLiveData<Any>() }
    val exchangeRateLiveData by lazy { MutableLiveData<Any>() }
    val purposeLiveData by lazy { MutableLiveData<Any>() }
    val enterAmountFragment = IrEnterAmountFragment()
    val errorLiveData6 by lazy { MutableLiveData<ErrorModel>() }
    /**
     * The select-recipient screen's name for the recipient list reply (RecipientListResponse, posted
     * by RecipientListResponseHandler).
     */
    val isSelectRecipientScreenLiveData get() = countryListLiveData
    /** The saved bank beneficiary's details, posted by BeneficiaryDetailsResponseHandler2 and read by the screen. */
    val beneficiaryDetailsLiveData by lazy { MutableLiveData<GetBeneficiaryDetailsResponse>() }
    /** A recipient chosen through the view model, which the screen takes the way it takes a list tap. */
    val selectedRecipientLiveData by lazy { MutableLiveData<RecipientInfo>() }
    /** recipientDetailsLiveData, under the name the select-recipient screen observes it by. */
    fun getCapturedRecipientInfo() = recipientDetailsLiveData
    /** Whether the user is logged in with an account; the screen sets it and rebuilds its option sheet on it. */
    val isLoggedInLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * The cities for the fare comparison and a saved local beneficiary's bank accounts for the
     * bank-details screen, as the select-recipient screen observes them; nothing requests or posts
     * them yet.
     */
    val citiesLiveData by lazy { MutableLiveData<CitiesResponse?>() }
    val accountDetailsLiveData by lazy { MutableLiveData<ArrayList<CommonIdName>?>() }

    var sendMoneyState: CapturedRecipientInfo? = null
    /** The bank beneficiary the details handler builds for local transfer. */
    var recipientData = CapturedRecipientInfo()
    var bottomSheet: InternalRecipientInfo? = null

    /**
     * The names the recipient-details handler (RecipientDetailsCallback) sets these under, as the
     * exchange-house view model's handler does: the recipient's field values, and the captured
     * recipient that must be updated before money goes to it (inactive at the partner, or asked for
     * more details), whose status sheet the select-recipient screen shows (RecipientInfoObserver).
     */
    var internalRecipientDataFieldValues: InternalRecipientInfo?
        get() = bottomSheet
        set(value) { bottomSheet = value }
    val loadingLiveData by lazy { MutableLiveData<Any>() }

    override fun onCleared() {
        super.onCleared()
        localTransferUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    fun sendEvent(eventType: String?, id: String, screenName: String) {
        // The language is read on every call, so each event carries the language selected at send
        // time.
        val language = getSelectedLanguage()
        sendMoneyInternationalUseCase.sendEvent(eventType, id, language, screenName)
    }

    /** sendEvent, under the name the select-recipient screen and its listeners call it by. */
    fun trackScreenEvent(eventType: String?, id: String, screenName: String) = sendEvent(eventType, id, screenName)

    fun selectRecipient(recipientInfo: RecipientInfo, fragmentManager: FragmentTransaction, selectFragment: String, fx_amount: String, registeredBenficiaryName: String) {
        val piId = recipientInfo.pid.toString()
        val piType = recipientInfo.piType.toString()
        val piAlias = recipientInfo.alias
        // The progress bar goes up before the request; RecipientRequestBlock gets every
        // argument it needs because this method returns before the response arrives.
        showProgressBar(true, false)
        val requestHashMap = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(piId, piType, piAlias)
        val mReqType = ApiRequestType.SENDMONEYRECIPIENTDETAILS
        sendMoneyInternationalUseCase.executeRequest(
            requestHashMap,
            mReqType,
            RecipientRequestBlock(this, recipientInfo, registeredBenficiaryName, fx_amount, piType, fragmentManager, selectFragment)
        )
    }

    /**
     * Validates a UPI recipient's account (its number and channel) before the recipient is
     * selected; ExecuteFxLambda gets the reply (ValidateAccountCallback posts it to purposeLiveData).
     */
    fun validateAccount(accountNumber: String, channelId: String) {
        showProgressBar(true, false)
        val requestHashMap = SendMoneyRequestHashMap.validateAccountRequestHashMap(accountNumber, channelId)
        sendMoneyInternationalUseCase.executeRequest(requestHashMap, ApiRequestType.VALIDATEACCOUNT, ExecuteFxLambda(this))
    }

    /**
     * Requests a saved local or QNB bank beneficiary's details by its pid; the reply goes to
     * BeneficiaryDetailsResponseHandler2 (posted to beneficiaryDetailsLiveData), a failure to
     * LoadErrorHandler.
     */
    fun getBeneficiaryDetails(pid: String) {
        showProgressBar(true, false)
        val requestHashMap = LocalTransferRequestHashMap.getBeneficiaryDetailsRequestHashMap(pid)
        localTransferUseCase.execute(requestHashMap, ApiRequestType.GETBENEFICIARYDETAILS) {
            onSuccess = BeneficiaryDetailsResponseHandler2(this@SendMoneyInternationalViewModel6)
            onError = LoadErrorHandler(this@SendMoneyInternationalViewModel6)
        }
    }

    /** Starts a selection afresh: no captured recipient or field values are left from an earlier one. */
    fun loadInitialData() {
        recipientData = CapturedRecipientInfo()
        sendMoneyState = null
        bottomSheet = null
    }

    /** Keeps the screen the user left the select-recipient screen for (one of the CURRENT_SCREEN_ names). */
    fun savePopUpTag(screenName: String) = sharedPref.setString("popUpTag", screenName)

    /** Whether the customer must give additional sender information first (the stored senderInfoRequired flag). */
    fun isAdditionalInfoRequired() = sharedPref.getBoolean("senderInfoRequired")

    /** fetchRecipientList, under the name the screen's resume handler (FxRateResponseHandler2) calls it by. */
    fun getRecipientList(selectedCountryCode: String) = fetchRecipientList(selectedCountryCode)

    fun fetchRecipientList(selectedCountryCode: String) {
        showProgressBar(true, false)
        val requestHashMap = SendMoneyRequestHashMap.getRecipientListRequestHashMap(selectedCountryCode)
        val mReqType = ApiRequestType.SENDMONEYRECIPIENTLIST_NEW
        // The list for the given country code is delivered through DataSourceSetupLambda, not
        // returned here.
        sendMoneyInternationalUseCase.executeRequest(
            requestHashMap,
            mReqType,
            DataSourceSetupLambda(this)
        )
    }

    /** Whether the user is logged in with an account (not as a guest). */
    val isNotGuestLogin: Boolean
        get() = isRegisteredUser()

    fun isRegisteredUser(): Boolean {
        // Only an exact, case-sensitive "guest" means unregistered; a missing value defaults to
        // empty and counts as registered.
        return !sharedPref.preferences.getString("g_loginType", "").equals("guest", false)
    }
}
