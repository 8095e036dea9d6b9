package app.usecase

import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import app.repository.PaymentRemoteSource
import app.util.ErrorUtil
import java.util.HashMap
import qa.ooredoo.omm.domain.base.BaseApiUseCase

/**
 * Holds no state besides its collaborators, so one instance can serve any mix of the request types
 * below.
 */
class SendMoneyInternationalRequestHandler (errorUtil: ErrorUtil, val sendMoneyInternationalApiRepo: PaymentRemoteSource, val firebaseAnalyticsRepo: ScreenEventLogger) :
    BaseApiUseCase(errorUtil){
    // Routes each request type to its send-money API call; unhandled types give an empty result.
    override suspend fun performRequest(
        map: HashMap<String, Any?>,
        apiRequestType: ApiRequestType
    ): Any {
        // The map goes to the repository exactly as received, so each request type's required keys
        // are set by the repository method it reaches, not checked here. The result is typed Any,
        // so callers must cast it to the response type that matches the request type they sent.
        return when(apiRequestType){
            ApiRequestType.VALIDATE_BENEFICIARY_RADIANT->
                sendMoneyInternationalApiRepo.validateBeneficiary(map)
            ApiRequestType.CREATE_BENEFICIARY_RADIANT->
                sendMoneyInternationalApiRepo.createBeneficiary(map)
            ApiRequestType.UPDATE_EMAIL->
                sendMoneyInternationalApiRepo.updateEmail(map)
            ApiRequestType.GET_CURRENCY_LIST->
                sendMoneyInternationalApiRepo.getCurrencyList(map)
            ApiRequestType.GET_SEND_MONEY_RECIPIENT_LIST->
                sendMoneyInternationalApiRepo.getSendMoneyRecipientList(map)
            ApiRequestType.GET_SM_RECIPIENT_COUNTRY_LIST->
                sendMoneyInternationalApiRepo.getSmRecipientCountryList(map)
            ApiRequestType.GET_SEND_MONEY_RECIPIENT_DETAILS->
                sendMoneyInternationalApiRepo.getSendMoneyRecipientDetails(map)
            ApiRequestType.UPDATE_BENEFICIARY->
                sendMoneyInternationalApiRepo.updateBeneficiary(map)
            ApiRequestType.DELETE_BENEFICIARY->
                sendMoneyInternationalApiRepo.deleteBeneficiary(map)
            ApiRequestType.STATE_PROVINCES->
                sendMoneyInternationalApiRepo.stateProvinces(map)
            // GET_BGD_BRANCH_NEW and GET_BGD_BRANCH reach different repository methods, so the two
            // are not interchangeable.
            ApiRequestType.GET_BGD_BRANCH_NEW->
                sendMoneyInternationalApiRepo.getBGDBranchNew(map)
            ApiRequestType.GET_DELIVERY_OPTION_LIST->
                sendMoneyInternationalApiRepo.getDeliveryOptionList(map)
            ApiRequestType.GET_RECEIVE_AGENT_LIST->
                sendMoneyInternationalApiRepo.getReceiveAgentList(map)
            ApiRequestType.GET_KEY_AGENT_URL->
                sendMoneyInternationalApiRepo.getKeyAgentLocationURL(map)
            ApiRequestType.GET_COUNTRIES_LIST_FOR_NATIONALITY->
                sendMoneyInternationalApiRepo.getCountriesListForNationality(map)
            ApiRequestType.GET_TXN_STATUS->
                sendMoneyInternationalApiRepo.getTxnStatus(map)
            // The three GET_EXCHANGE_HOUSE_ types map to the exchgHouse-prefixed methods.
            ApiRequestType.GET_EXCHANGE_HOUSE_FIELDS->
                sendMoneyInternationalApiRepo.exchgHouseFields(map)
            ApiRequestType.GET_EXCHANGE_HOUSE_BANKS->
                sendMoneyInternationalApiRepo.exchgHouseBanks(map)
            ApiRequestType.GET_EXCHANGE_HOUSE_BANK_BRANCHES->
                sendMoneyInternationalApiRepo.exchgHouseBankBranches(map)
            ApiRequestType.VALIDATE_EH_BENEFICIARY->
                sendMoneyInternationalApiRepo.validateEHBeneficiary(map)
            ApiRequestType.CREATE_EH_BENEFICIARY->
                sendMoneyInternationalApiRepo.createEHBeneficiary(map)
            // REQUEST_OTP is served by authRequest, not by a method named for OTP; keep this
            // pairing if either name changes.
            ApiRequestType.REQUEST_OTP->
                sendMoneyInternationalApiRepo.authRequest(map)
            ApiRequestType.PRE_AUTHENTICATION->
                sendMoneyInternationalApiRepo.preAuthentication(map)
            ApiRequestType.GET_REMITTANCE_RECEIPT->
                sendMoneyInternationalApiRepo.getRemittanceReceipt(map)
            // The _NEW list type calls its own method; GET_SEND_MONEY_RECIPIENT_LIST still reaches
            // the older one.
            ApiRequestType.GET_SEND_MONEY_RECIPIENT_LIST_NEW->
                sendMoneyInternationalApiRepo.getSendMoneyRecipientListNew(map)
            ApiRequestType.GET_BANKS_BGD ->
                sendMoneyInternationalApiRepo.getBanksBGD(map)
            ApiRequestType.GET_MG_ADDITIONAL_INFO ->
                sendMoneyInternationalApiRepo.getMGAdditionalInformation(map)
            ApiRequestType.UPDATE_MG_ADDITIONAL_INFO ->
                sendMoneyInternationalApiRepo.updateMGAdditionalInformation(map)
            ApiRequestType.GET_EH_ADDITIONAL_INFO ->
                sendMoneyInternationalApiRepo.getEHAdditionalInformation(map)
            ApiRequestType.UPDATE_EH_ADDITIONAL_INFO ->
                sendMoneyInternationalApiRepo.updateEHAdditionalInformation(map)
            ApiRequestType.OFFER_CHECK_PROMOTION_CODE_FOR_TXN->
                sendMoneyInternationalApiRepo.offerCheckPromoCodeForTxn(map)
            ApiRequestType.VALIDATE_BANK_ACC_NUM->
                sendMoneyInternationalApiRepo.validateBankAccNum(map)
            ApiRequestType.GET_STATES_BGD ->
                sendMoneyInternationalApiRepo.getStatesBGD(map)
            ApiRequestType.GET_CITIES_BGD ->
                sendMoneyInternationalApiRepo.getCitiesBGD(map)
            ApiRequestType.GET_BRANCHES_BGD ->
                sendMoneyInternationalApiRepo.getBranchesBGD(map)
            ApiRequestType.GET_BGD_BANK ->
                sendMoneyInternationalApiRepo.getBGDBank(map)
            ApiRequestType.GET_BGD_DISTRICT ->
                sendMoneyInternationalApiRepo.getBGDDistrict(map)
            ApiRequestType.GET_BGD_BRANCH ->
                sendMoneyInternationalApiRepo.getBGDBranch(map)
            ApiRequestType.GET_BRANCH_DETAILS_BY_IFSC_CODE ->
                sendMoneyInternationalApiRepo.getBankBranchByIFSC(map)
            ApiRequestType.GET_BANK_AND_BRANCH_BY_ROUTING_NUMBER ->
                sendMoneyInternationalApiRepo.getBankBranchByRouting(map)
            else -> ""

        }
    }

    override fun sendEvent(
        action: String,
        id: String,
        subName: String?,
        screenName: String
    ) {
        // The values are forwarded unchanged; a null subName is passed on as null.
        firebaseAnalyticsRepo.logEvent(action, id, subName, screenName)
    }
}
