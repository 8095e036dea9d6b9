/*
 * Connects the shared API use-case base to the payment remote source for sending money abroad.
 * performRequest takes a caller's parameter map and an ApiRequestType, calls the one matching
 * repository method with that same map, and returns whatever that call returns. sendEvent hands
 * analytics events to a ScreenEventLogger. The two collaborators are injected and held as
 * read-only properties, so the class keeps no mutable state of its own.
 */
package app.usecase

import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import app.repository.PaymentRemoteSource
import app.util.ErrorUtil
import java.util.HashMap
import qa.ooredoo.omm.domain.base.BaseApiUseCase

/**
 * errorUtil is only handed to the BaseApiUseCase constructor and is not kept as a property here.
 * The two val parameters become public properties: the repository serves every branch of
 * performRequest, and the logger is used only by sendEvent.
 */
class SendMoneyInternationalRequestHandler (errorUtil: ErrorUtil, val sendMoneyInternationalApiRepo: PaymentRemoteSource, val firebaseAnalyticsRepo: ScreenEventLogger) :
    BaseApiUseCase(errorUtil){
    // Routes each request type to its send-money API call; unhandled types give an empty result.
    override suspend fun performRequest(
        map: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ): Any {
        // The when is an expression whose value is returned directly. Branches can yield different
        // result types, so the declared return type is Any, and callers must cast according to the
        // request type they sent. Each branch passes the map unchanged, so which keys it must
        // contain depends on the repository method chosen. For example, GET_CURRENCY_LIST reaches
        // getCurrencyList(map) with exactly the caller's entries.
        return when(apiRequestType){
            ApiRequestType.MGVALIDATEBENIFICIARY->
                sendMoneyInternationalApiRepo.validateBeneficiary(map)
            ApiRequestType.MGCREATEBENIFICIARY->
                sendMoneyInternationalApiRepo.createBeneficiary(map)
            ApiRequestType.UPDATEEMAIL->
                sendMoneyInternationalApiRepo.updateEmail(map)
            ApiRequestType.GET_CURRENCY_LIST->
                sendMoneyInternationalApiRepo.getCurrencyList(map)
            ApiRequestType.GET_SEND_MONEY_RECIPIENT_LIST->
                sendMoneyInternationalApiRepo.getSendMoneyRecipientList(map)
            ApiRequestType.SENDMONEYCOUNTRYLIST->
                sendMoneyInternationalApiRepo.getSmRecipientCountryList(map)
            ApiRequestType.SENDMONEYRECIPIENTDETAILS->
                sendMoneyInternationalApiRepo.getSendMoneyRecipientDetails(map)
            ApiRequestType.MGUPDATEBENIFICIARY->
                sendMoneyInternationalApiRepo.updateBeneficiary(map)
            ApiRequestType.BENEFICIRYDELETE->
                sendMoneyInternationalApiRepo.deleteBeneficiary(map)
            ApiRequestType.STATEPROVINCES->
                sendMoneyInternationalApiRepo.stateProvinces(map)
            // GETBGDBRANCHNAMESNEW and GETBANGLADESHBRANCH go to different repository methods,
            // getBGDBranchNew and getBGDBranch, so the two request types are not interchangeable.
            ApiRequestType.GETBGDBRANCHNAMESNEW->
                sendMoneyInternationalApiRepo.getBGDBranchNew(map)
            ApiRequestType.DELIVERYOPTIONLIST->
                sendMoneyInternationalApiRepo.getDeliveryOptionList(map)
            ApiRequestType.GET_RECEIVE_AGENT_LIST->
                sendMoneyInternationalApiRepo.getReceiveAgentList(map)
            ApiRequestType.MGGETKEYAGENTLOCATIONURL->
                sendMoneyInternationalApiRepo.getKeyAgentLocationURL(map)
            ApiRequestType.GETCOUNTRYRESPONSE->
                sendMoneyInternationalApiRepo.getCountriesListForNationality(map)
            ApiRequestType.IRGETTXNSTATUS->
                sendMoneyInternationalApiRepo.getTxnStatus(map)
            ApiRequestType.GETEXCHANGEHOUSFIELD->
                sendMoneyInternationalApiRepo.exchgHouseFields(map)
            ApiRequestType.GETEXCHANGEHOUSBANKS->
                sendMoneyInternationalApiRepo.exchgHouseBanks(map)
            ApiRequestType.GETEXCHANGEHOUSBANKBRANCHES->
                sendMoneyInternationalApiRepo.exchgHouseBankBranches(map)
            ApiRequestType.EHVALIDATEBENIFICIARY->
                sendMoneyInternationalApiRepo.validateEHBeneficiary(map)
            ApiRequestType.EHCREATEBENIFICIARY->
                sendMoneyInternationalApiRepo.createEHBeneficiary(map)
            ApiRequestType.IRAUTH->
                sendMoneyInternationalApiRepo.authRequest(map)
            ApiRequestType.IRPREAUTH->
                sendMoneyInternationalApiRepo.preAuthentication(map)
            ApiRequestType.GETREMITTANCERECEIPT->
                sendMoneyInternationalApiRepo.getRemittanceReceipt(map)
            ApiRequestType.SENDMONEYRECIPIENTLIST_NEW->
                sendMoneyInternationalApiRepo.getSendMoneyRecipientListNew(map)
            ApiRequestType.MGGETBANKS ->
                sendMoneyInternationalApiRepo.getBanksBGD(map)
            ApiRequestType.GETMGADDITIONALINFO ->
                sendMoneyInternationalApiRepo.getMGAdditionalInformation(map)
            ApiRequestType.UPDATEMGADDITIONALINFO ->
                sendMoneyInternationalApiRepo.updateMGAdditionalInformation(map)
            ApiRequestType.GETEHADDITIONALINFO ->
                sendMoneyInternationalApiRepo.getEHAdditionalInformation(map)
            ApiRequestType.UPDATEEHADDITIONALINFO ->
                sendMoneyInternationalApiRepo.updateEHAdditionalInformation(map)
            ApiRequestType.OFFER_CHECK_PROMOTION_CODE_FOR_TXN->
                sendMoneyInternationalApiRepo.offerCheckPromoCodeForTxn(map)
            ApiRequestType.VALIDATEACCOUNT->
                sendMoneyInternationalApiRepo.validateBankAccNum(map)
            ApiRequestType.GET_STATES_BGD ->
                sendMoneyInternationalApiRepo.getStatesBGD(map)
            ApiRequestType.GET_CITIES_BGD ->
                sendMoneyInternationalApiRepo.getCitiesBGD(map)
            ApiRequestType.GET_BRANCHES_BGD ->
                sendMoneyInternationalApiRepo.getBranchesBGD(map)
            ApiRequestType.GETBANGLADESHBANK ->
                sendMoneyInternationalApiRepo.getBGDBank(map)
            ApiRequestType.GETBANGLADESHDISTRICT ->
                sendMoneyInternationalApiRepo.getBGDDistrict(map)
            ApiRequestType.GETBANGLADESHBRANCH ->
                sendMoneyInternationalApiRepo.getBGDBranch(map)
            ApiRequestType.GETBANKBRANCHBYIFSC ->
                sendMoneyInternationalApiRepo.getBankBranchByIFSC(map)
            // Because of the else branch, an ApiRequestType with no entry here still compiles. At
            // runtime it never reaches the repository and returns the fallback value instead.
            ApiRequestType.GETBANKBRANCHBYROUTINGNO ->
                sendMoneyInternationalApiRepo.getBankBranchByRouting(map)
            else -> ""

        }
    }

    /**
     * Unlike performRequest, this override is not suspend, so it runs synchronously on the
     * caller's thread.
     */
    override fun sendEvent(
        action: String?,
        id: String,
        subName: String?,
        screenName: String
    ) {
        // All four arguments pass straight through. A null action or subName reaches the logger as
        // null, and id and screenName are non-null by their declared types.
        firebaseAnalyticsRepo.logEvent(action, id, subName, screenName)
    }
}
