package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import androidx.lifecycle.MutableLiveData

import app.compliance.aml.SharedState
import app.compliance.aml.InternalAmlBeneficiaryData
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidationErrors

import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler

import app.network.ApiRequestType

import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel

class AmlBeneficiaryViewModel(
    commonUseCase: ApiRequestHandler,
    sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {

    val sendMoneyInternationalCommonUseCase = sendMoneyInternationalUseCase
    val commonUseCase = commonUseCase

    /** Logs the sheet's view and clicks with the selected language. */
    fun logEvent(action: String, id: String, screenName: String = "") =
        commonUseCase.trackEvent(action, id, getSelectedLanguage(), screenName)

    /**
     * Each holder is created on first access.
     */
    val purposesLiveData by lazy { MutableLiveData<Any>() }
    val transactionLiveData by lazy { MutableLiveData<Any>() }
    val mLoadingLiveData by lazy { MutableLiveData<Boolean>() }
    val mSnackbarLiveData by lazy { MutableLiveData<Any>() }
    val mErrorLiveData by lazy { MutableLiveData<ErrorModel>() }

    /** The beneficiary whose AML details the sheet collects (the one the recipient screens share). */
    val internalAmlBeneficiaryData: InternalAmlBeneficiaryData get() = SharedState.instance
    val piType: String get() = internalAmlBeneficiaryData.piType
    val placeOfBirth: String get() = internalAmlBeneficiaryData.placeOfBirth
    var placeOfBirthFromUser: String
        get() = internalAmlBeneficiaryData.placeOfBirthFromUser
        set(value) { internalAmlBeneficiaryData.placeOfBirthFromUser = value }
    var nationalityFromUser: String
        get() = internalAmlBeneficiaryData.nationalityFromUser
        set(value) { internalAmlBeneficiaryData.nationalityFromUser = value }
    var occupationFromUser: String
        get() = internalAmlBeneficiaryData.occupationFromUser
        set(value) { internalAmlBeneficiaryData.occupationFromUser = value }
    var relationShipFromUser: String
        get() = internalAmlBeneficiaryData.relationShipFromUser
        set(value) { internalAmlBeneficiaryData.relationShipFromUser = value }
    var purposeFromUser: String
        get() = internalAmlBeneficiaryData.purposeFromUser
        set(value) { internalAmlBeneficiaryData.purposeFromUser = value }

    /** The sheet's results under the names it observes them by: the countries, the relationship
     *  list (loading), the occupation list, the purpose list, and the purposes of any other type. */
    @Suppress("UNCHECKED_CAST")
    val purposes: MutableLiveData<CommonCountriesResponse> get() = purposesLiveData as MutableLiveData<CommonCountriesResponse>
    val loading by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData by lazy { MutableLiveData<Any>() }
    val snackbarLiveData by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val snackbarLiveData2 by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    /** A validation error the sheet shows (its errorDesc); nothing posts one yet. */
    val errorLiveData2 by lazy { MutableLiveData<ValidationErrors>() }
    val sendMoneyUseCase: SendMoneyInternationalRequestHandler get() = sendMoneyInternationalCommonUseCase

    /**
     * Loads the countries for the nationality and place-of-birth pickers: through the send-money use case, the one that
     * asks for them (the common one has no countries request), with the first commit's callbacks for it.
     */
    fun getCountryName(requestMap: HashMap<String, Any>, requestType: ApiRequestType) =
        sendMoneyInternationalCommonUseCase.execute(requestMap, requestType, RequestCallbackBinder(this))

    /** The remittance purposes of one type (REM_PUR, BENF_OCCUPATION, RELATION_TO_RECEIVER). */
    fun getRemittancePurpose(purposeType: String) = fetchRemittancePurpose(purposeType)

    /**
     * Pending jobs of both handlers are cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalCommonUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    //Get remittance purpose api block
    fun fetchRemittancePurpose(purposeType: String) {
        // The request reads SharedState at call time, so piType, deliveryOption and the ids must
        // already be set.
        val sharedData = SharedState.data
        val piType = sharedData.piType
        val deliveryOption = sharedData.deliveryOption
        // piType "76" sends receiveAgentId; any other piType sends channelId.
        val agentOrChannelId = if (piType == "76") sharedData.receiveAgentId else sharedData.channelId

        commonUseCase.execute(
            CommonRequestHashMap.getRemittancePurposeRequestHashMap(
                purposeType,
                piType,
                deliveryOption,
                agentOrChannelId
            ),
            ApiRequestType.GETREMITTANCEPURPOSE
        ) {
            // RemittancePurposeHandler receives the requested purposeType. Errors hide progress
            // before being handled.
            onSuccess = RemittancePurposeHandler(purposeType, this@AmlBeneficiaryViewModel)
            onError = { throwable ->
                showProgressBar(false, false)
                handleError(throwable)
            }
            onCancel = CancellationHandler.handler1
        }
    }

}
