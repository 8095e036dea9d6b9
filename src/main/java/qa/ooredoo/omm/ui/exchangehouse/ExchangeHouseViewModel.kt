/*
 * Holds the exchange house recipient flow's network calls and the LiveData fields for their
 * results. Each fetch or submit builds a parameter map with a request map helper. It hands that
 * map, an ApiRequestType and a callback configurer built around this view model to one of two
 * request handlers, so responses and errors are routed back through this view model. Both
 * handlers' jobs are cancelled in onCleared.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler

class ExchangeHouseViewModel(val commonUseCase: ApiRequestHandler, val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler) : BaseViewModel() {

    /**
     * Each LiveData is typed Any and created only on first access, so observers must cast whatever
     * value is posted.
     */
    val countryResponse: MutableLiveData<Any> by lazy { MutableLiveData() }

    val exchangeHouseBanks: MutableLiveData<Any> by lazy { MutableLiveData() }

    val bankBranches: MutableLiveData<Any> by lazy { MutableLiveData() }

    val exchangeHouseFields: MutableLiveData<Any> by lazy { MutableLiveData() }

    val remittancePurposes: MutableLiveData<Any> by lazy { MutableLiveData() }

    val stateProvinces: MutableLiveData<Any> by lazy { MutableLiveData() }

    val recipientDetails: MutableLiveData<Any> by lazy { MutableLiveData() }

    val validationResult: MutableLiveData<Any> by lazy { MutableLiveData() }

    val createBeneficiaryResult: MutableLiveData<Any> by lazy { MutableLiveData() }

    val otpResult: MutableLiveData<Any> by lazy { MutableLiveData() }

    val channelResult: MutableLiveData<Any> by lazy { MutableLiveData() }

    val beneficiaryResult: MutableLiveData<Any> by lazy { MutableLiveData() }

    var lastSelectedValue: String = ""

    var sendMoneyFragment: InternalRecipientInfo? = null

    /**
     * Cancels the jobs of both request handlers, since each request below runs on one of them.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    /**
     * The current selected language is passed as the third argument.
     */
    fun trackScreenEvent(event: String, id: String, screenName: String) {
        commonUseCase.trackEvent(event, id, getSelectedLanguage(), screenName)
    }

    /** The name of the last click event a search screen sent. */
    var eventValue: String = ""

    /** A click event with its values (key=value, comma separated) in the place of the language. */
    fun trackEvent(event: String, values: HashMap<String, String>) {
        // For example, values a=1 and b=2 become "a=1,b=2". Their order follows the HashMap's
        // iteration, and the screen name is sent empty.
        commonUseCase.trackEvent("click", event, values.entries.joinToString(",") { "${it.key}=${it.value}" }, "")
    }

    /**
     * The country, recipient details, remittance purpose and state requests do not show the
     * progress bar first, unlike the bank, branch, fields and validate requests.
     */
    fun fetchCountries() {
        val paramMap = CommonRequestHashMap.getCommonRequestHashMap()
        sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.GETCOUNTRYRESPONSE, ExecuteRequestConfigurer(this))
    }

    fun fetchExchangeHouseBanks(channelId: String) {
        showProgressBar(true, false)
        // The bank list map gets channelId and an empty second argument.
        val paramMap = SendMoneyRequestHashMap.exchgHouseBanksRequestHashMap(channelId, "")
        sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.GETEXCHANGEHOUSBANKS, ExchangeHouseUseCaseLambda(this))
    }

    fun fetchBankBranches(channelId: String, bankCode: String) {
        showProgressBar(true, false)
        val paramMap = SendMoneyRequestHashMap.exchgHouseBankBranchesRequestHashMap(channelId, bankCode)
        sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.GETEXCHANGEHOUSBANKBRANCHES, ExchangeHouseSetupAction(this))
    }

    fun fetchExchangeHouseFields(capturedRecipientInfo: CapturedRecipientInfo) {
        showProgressBar(true, false)
        // channelId is asserted non-null, so it must be set on the captured recipient info before
        // this call.
        val paramMap = CommonRequestHashMap.exchgHouseFieldsHashMap(capturedRecipientInfo.channelId!!)
        sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.GETEXCHANGEHOUSFIELD, ExchangeHouseExecuteCallbacks(this))
    }

    fun fetchRecipientDetails(recipientId: String, piTypeDetail: String, recipientAlias: String) {
        val paramMap = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientId, piTypeDetail, recipientAlias)
        sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.SENDMONEYRECIPIENTDETAILS, OperatorResponseCallback(this, recipientId, piTypeDetail))
    }

    fun fetchRemittancePurposes(piType: String, countryCode: String) {
        val paramMap = CommonRequestHashMap.getRemittancePurposeRequestHashMap("RELATION_TO_RECEIVER", piType, "", countryCode)
        // Remittance purposes go through commonUseCase rather than the send money handler, with
        // "RELATION_TO_RECEIVER" as the first map argument and an empty third.
        commonUseCase.executeRequest(paramMap, ApiRequestType.GETREMITTANCEPURPOSE, ExecuteCallbacksConfigurer(this))
    }

    fun fetchStateProvinces(countryCode: String) {
        val paramMap = SendMoneyRequestHashMap.getstateProvincesRequestHashMap(countryCode)
        sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.STATEPROVINCES, ExecuteCallbackConfigurer(this))
    }

    fun validateBeneficiary(newRecipientEHFieldList: ArrayList<Any>, countryCode: String, bankCode: String, doCode: String, beneficiaryId: String, purposeCode: String, alias: String, chanelId: String, capturedRecipientInfo: CapturedRecipientInfo) {
        showProgressBar(true, false)
        // The field list is cast unchecked to ArrayList<EHField>, so every element has to be an
        // EHField. The callback builder is given every input, from alias through channel id, plus
        // the captured recipient info.
        val paramMap = SendMoneyRequestHashMap.validateBeneficiaryOtherExchangeHouseRequestHashMap(alias, newRecipientEHFieldList as ArrayList<EHField>, countryCode, bankCode, chanelId, beneficiaryId, purposeCode)
        sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.EHVALIDATEBENIFICIARY, FieldsRequestBuilder(this, capturedRecipientInfo, alias, beneficiaryId, doCode, countryCode, bankCode, newRecipientEHFieldList, purposeCode, chanelId))
    }

    /**
     * Deletes the recipient by its pid, as the recipient screen's delete action sends it: the
     * details request's map with empty type and alias, under BENEFICIRYDELETE.
     */
    fun createBeneficiary(countryCode: String, isEdit: String, fields: ArrayList<EHField>, alias: String, beneficiaryId: String, isAddInfo: String, chanelId: String) {
            // Builds the other exchange house create beneficiary map, with an empty fourth
            // argument between isEdit and the fields. It sends the map under EHCREATEBENIFICIARY
            // without showing the progress bar.
            val paramMap = SendMoneyRequestHashMap.createBeneficiaryRequestHashMapOtherEH(chanelId, countryCode, isEdit, "", fields, alias, beneficiaryId, isAddInfo)
            sendMoneyInternationalUseCase.executeRequest(paramMap, ApiRequestType.EHCREATEBENIFICIARY, UseCaseConfigurer(this))
    }
}
