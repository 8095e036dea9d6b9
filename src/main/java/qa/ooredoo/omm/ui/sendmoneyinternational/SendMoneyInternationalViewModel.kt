/*
 * Drives the international send-money recipient flow. Each request method builds a map with
 * SendMoneyRequestHashMap or CommonRequestHashMap and tags it with an ApiRequestType. It then
 * hands the map to one of the two request handlers given at construction, together with a block
 * that fills in the success, error and exception callbacks. Those blocks receive this view model,
 * so replies are routed back into it. setRecipientInfo stores the recipient's country, delivery
 * option, currency and agent, and starts the remittance-purpose lookup. onCleared cancels the work
 * of both handlers.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.MgField
import app.network.ApiRequestType
import kotlin.lazy
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler
import app.util.CommonUtils

class SendMoneyInternationalViewModel(val commonUseCase: ApiRequestHandler, val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler) : BaseViewModel() {
    /** The use case, under the name the request handlers reach it by. */
    val repository: SendMoneyInternationalRequestHandler
        get() = sendMoneyInternationalUseCase


    /**
     * Each of these is a Kotlin lazy built from an initializer held in QatIdReaderRepository, so
     * its value is computed on the first read of .value and reused afterwards.
     */
    val bangladeshBanksLazy = lazy(QatIdReaderRepository.BANGLADESH_BANKS)
    val bankNamesLazy = lazy(QatIdReaderRepository.BANK_NAMES)
    val branchNamesLazy = lazy(QatIdReaderRepository.BRANCH_NAMES)
    val districtLazy = lazy(QatIdReaderRepository.DISTRICT)
    val routingNumberLazy = lazy(QatIdReaderRepository.ROUTING_NUMBER)
    val ifscLazy = lazy(QatIdReaderRepository.IFSC)
    val bankCodeLazy = lazy(QatIdReaderRepository.BANK_CODE)
    val recipientIdLazy = lazy(QatIdReaderRepository.RECIPIENT_ID)
    val recipientAliasLazy = lazy(QatIdReaderRepository.RECIPIENT_ALIAS)
    val fieldListLazy = lazy(QatIdReaderRepository.FIELD_LIST)

    val purposeListLazy = lazy(QatIdReaderRepository.PURPOSE_LIST)

    val promotionLazy = lazy(QatIdReaderRepository.PROMOTION)

    /**
     * Assigned in setRecipientInfo, as are the three fields below. Reading any of them before that
     * assignment throws UninitializedPropertyAccessException, and getCountryCode reads this one.
     */
    lateinit var countryCode: String

    lateinit var deliveryOption: String

    lateinit var currencyCode: String

    lateinit var receiveAgentId: String


    /**
     * Cancels the jobs of both request handlers when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    /**
     * Adds the currently selected language to the analytics event before sending it through the
     * send-money handler.
     */
    fun logEvent(eventType: String?, id: String, screenName: String) {
        val selectedLanguage = getSelectedLanguage()
        sendMoneyInternationalUseCase.sendEvent(eventType, id, selectedLanguage, screenName)
    }

    /**
     * Shows the progress bar, then looks up bank and branch by routing number;
     * ExecuteCallbacksSetter sets the callbacks for the reply.
     */
    fun fetchBranchByRoutingNo(routingNo: String) {
        showProgressBar(true, false)
        sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.getBankAndBranchByRoutingNumberRequestHashMap(routingNo),
            ApiRequestType.GETBANKBRANCHBYROUTINGNO, ExecuteCallbacksSetter(this))
    }




    /** The Bangladesh bank list, as the recipient form's bank-deposit fields ask for it (GetFieldsResponseHandler). */
    fun loadBangladeshBanks() = fetchBangladeshBanks(this)

    /** The recipient's country (set in setRecipientInfo), as the contact picker of a mobile field is opened for it. */
    @JvmName("recipientCountryCode")
    fun getCountryCode(): String = countryCode

    fun fetchBranchByIfsc(ifsc: String) {
        showProgressBar(true, false)
        sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.getBankBranchByIfscRequestHashMap(ifsc),
            ApiRequestType.GETBANKBRANCHBYIFSC,
            IfscBranchRequestBlock(this))
    }

    /**
     * Requests the branch list for one Bangladesh bank within a district; ExecuteConfigurator3
     * sets the reply's callbacks.
     */
    fun fetchBangladeshBranches(bankName: String, districtName: String) {
        showProgressBar(true, false)
        sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.getBangladeshBranchRequestHashMap(bankName, districtName),
            ApiRequestType.GETBGDBRANCHNAMESNEW, ExecuteConfigurator3(this))
    }

    /**
     * Requests the recipient form's fields for contryCode, doCode, currencyCode and
     * receiveAgentID, with an empty string in the fourth slot. Unlike the lookups above, it runs
     * on commonUseCase and shows no progress bar.
     */
    fun fetchFields(
        contryCode: String,
        doCode: String,
        currencyCode: String,
        receiveAgentID: String
    ) {
        commonUseCase.executeRequest(
            CommonRequestHashMap.getFieldRequestHashMap(
                contryCode, doCode,
                currencyCode, "", receiveAgentID
            ),
            ApiRequestType.GETFIELD, ExecuteConfigB9(this@SendMoneyInternationalViewModel)
        )
    }

    /**
     * Also sent without showing a progress bar; ExecuteCallbacksBinder fills in the reply's
     * callbacks.
     */
    fun fetchRecipientDetails(recipientId: String, piType: String, recipientAlias: String) {
        sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientId, piType, recipientAlias),
            ApiRequestType.SENDMONEYRECIPIENTDETAILS,
            ExecuteCallbacksBinder(this))
    }




    /**
     * Both branches store the same four values. The only difference is that, with enabledFlag off,
     * CommonUtils first makes the delivery option the default.
     */
    fun setRecipientInfo(capturedRecipientInfo: CapturedRecipientInfo) {
        if (!CommonUtils.enabledFlag) {
            CommonUtils.setDefaultDeliveryOption(capturedRecipientInfo.deliveryOption)
            countryCode = capturedRecipientInfo.countryCode
            deliveryOption = capturedRecipientInfo.deliveryOption
            currencyCode = capturedRecipientInfo.currencyCode
            receiveAgentId = capturedRecipientInfo.receiveAgentId
        } else {
            countryCode = capturedRecipientInfo.countryCode
            deliveryOption = capturedRecipientInfo.deliveryOption
            currencyCode = capturedRecipientInfo.currencyCode
            receiveAgentId = capturedRecipientInfo.receiveAgentId
        }
        // Picks the id for the purpose request: receiveAgentId when piType is "76", otherwise
        // channelId. For example, piType "76" with agent "A1" sends "A1", while a null channelId
        // under another piType sends an empty string.
        val qid8 = if (capturedRecipientInfo.piType == "76") capturedRecipientInfo.receiveAgentId else capturedRecipientInfo.channelId

            showProgressBar(true, false)
            // Asks for the RELATION_TO_RECEIVER purpose list; RecipientRequestBlock2 receives the
            // captured info to handle the reply.
            commonUseCase.executeRequest(
                CommonRequestHashMap.getRemittancePurposeRequestHashMap(
                    "RELATION_TO_RECEIVER", "76", "", qid8 ?: ""
                ),
                ApiRequestType.GETREMITTANCEPURPOSE,
                RecipientRequestBlock2(this, capturedRecipientInfo))

    }

    /**
     * countryCode, deliveryOption, currencyCode, receiveAgentId, channelId and
     * capturedRecipientInfo must be non-null. Each is forced with !!, so a null throws
     * NullPointerException while the request is being built, after the progress bar is shown. The
     * field list is cast unchecked to ArrayList<MgField>.
     */
    fun validateBeneficiary(
        newRecipientFieldList: java.util.ArrayList<*>,
        countryCode: String?,
        deliveryOption: String?,
        currencyCode: String?,
        receiveAgentId: String?,
        relation: String,
        channelId: String?,
        alias: String,
        capturedRecipientInfo: CapturedRecipientInfo?
    ) {
        // The beneficiary id is "0" while enabledFlag is off. When the flag is on, it is the
        // stored "beneficiaryId" preference, or an empty string if none is stored.
        var beneficiaryId = "0"
        val enabledFlag = CommonUtils.enabledFlag
        if (enabledFlag) {
            beneficiaryId = sharedPref.preferences.getString("beneficiaryId", "")!!
        }

        showProgressBar(true, false)
        // SubmitRecipientAction receives every value used in this request, including the resolved
        // beneficiaryId, so it can handle the validation reply.
        sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.validateBeneficiaryRequestHashMapDynamic(
                newRecipientFieldList as ArrayList<MgField>,
                countryCode!!,
                deliveryOption!!,
                currencyCode!!,
                receiveAgentId!!,
                beneficiaryId,
                channelId!!,
                alias
            ),
            ApiRequestType.MGVALIDATEBENIFICIARY,
            SubmitRecipientAction(this, capturedRecipientInfo!!,  alias,beneficiaryId, currencyCode, countryCode, receiveAgentId, deliveryOption, relation, newRecipientFieldList as ArrayList<MgField>, channelId))

    }


    /**
     * Kept in the companion and given the view model explicitly; loadBangladeshBanks calls it with
     * this. Both extra BankDetailsRequestBuilder arguments are passed as null.
     */
    companion object {
        fun fetchBangladeshBanks(viewModel: SendMoneyInternationalViewModel) {
            viewModel.showProgressBar(true, false)
            viewModel.sendMoneyInternationalUseCase.executeRequest(
                SendMoneyRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETBANGLADESHBANK, BankDetailsRequestBuilder(viewModel, null as String?, null as String?))
        }
    }
}
