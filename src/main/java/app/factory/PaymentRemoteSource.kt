/*
 * Performs the payment repository's requests as suspending calls. Each method serializes its
 * parameter map with Gson into an application/json body, calls the matching ApiService method to
 * get a Deferred, and awaits it before returning the decoded response. Because await suspends the
 * caller's coroutine until the request ends and rethrows whatever failure completed the Deferred,
 * callers get a plain response or an exception rather than a handle. The methods share only the
 * Gson and the ApiService, and this class imposes no order among them.
 */
package app.factory

import qa.ooredoo.omm.data.remote.ApiService
import qa.ooredoo.omm.data.model.responsemodel.*
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.Deferred

class PaymentRemoteSource(val apiService: ApiService) : app.repository.PaymentRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    /**
     * authRequest and preAuthentication both decode into PreAuthResponse but call different
     * ApiService methods, authJsonResponseAsync and preAuthJsonResponseAsync. Nothing in this
     * class passes data from one to the other; each posts only the map it is given.
     */
    override suspend fun authRequest(map: HashMap<String, *>): PreAuthResponse =
        apiService.authJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * createBeneficiary, createEHBeneficiary, updateBeneficiary and both validate methods all
     * return ValidateBeneficiriesResponse. The EH variants differ only in calling the ApiService
     * methods with EH in their names.
     */
    override suspend fun createBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse =
        apiService.createBeneficiaryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun createEHBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse =
        apiService.createBeneficiaryEHJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * Deletion decodes into the generic CommonResponse, as do updateEHAdditionalInformation,
     * updateEmail and updateMGAdditionalInformation. The result therefore carries no beneficiary
     * data.
     */
    override suspend fun deleteBeneficiary(map: HashMap<String, *>): CommonResponse =
        apiService.deleteBeneficiaryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * The three exchgHouse methods each have their own response type. An empty map is still sent,
     * as the JSON object {}, because that is how Gson writes an empty map.
     */
    override suspend fun exchgHouseBankBranches(map: HashMap<String, *>): GetexchgHouseBankBranchesResponse =
        apiService.exchgHouseBankBranchesJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun exchgHouseBanks(map: HashMap<String, *>): GetexchgHouseBanksResponse =
        apiService.exchgHouseBanksJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun exchgHouseFields(map: HashMap<String, *>): GetExchangeHouseFieldsResponse =
        apiService.exchgHouseFieldsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * Every district, city, state, bank and branch lookup in this class decodes into
     * GetBankListResponse. This includes getBanksBGD and getBranchesBGD, whose ApiService methods
     * carry no BGD in their names.
     */
    override suspend fun getBGDBank(map: HashMap<String, *>): GetBankListResponse =
        apiService.getBGDBankJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getBGDBranch(map: HashMap<String, *>): GetBankListResponse =
        apiService.getBGDBranchJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * getBGDBranchNew and getBGDBranch call separate ApiService methods but decode into the same
     * type, so the difference between them lies wholly in the endpoint.
     */
    override suspend fun getBGDBranchNew(map: HashMap<String, *>): GetBankListResponse =
        apiService.getBGDBranchNewJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getBGDDistrict(map: HashMap<String, *>): GetBankListResponse =
        apiService.getBGDDistrictJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * The IFSC lookup, the routing number lookup and stateProvinces return
     * GetRemittanceTransactionResponse rather than a bank list type. The routing lookup calls
     * getBankAndBranchByRoutingNumberJsonResponseAsync.
     */
    override suspend fun getBankBranchByIFSC(map: HashMap<String, *>): GetRemittanceTransactionResponse =
        apiService.getBankBranchByIfscJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getBankBranchByRouting(map: HashMap<String, *>): GetRemittanceTransactionResponse =
        apiService.getBankAndBranchByRoutingNumberJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getBanksBGD(map: HashMap<String, *>): GetBankListResponse =
        apiService.getBanksJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getBranchesBGD(map: HashMap<String, *>): GetBankListResponse =
        apiService.getBankBranchesJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getCitiesBGD(map: HashMap<String, *>): GetBankListResponse =
        apiService.getCitiesJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * Gson's default settings drop map entries whose value is null, so an optional parameter left
     * as null is simply absent from the body rather than sent as null.
     */
    override suspend fun getCountriesListForNationality(map: HashMap<String, *>): CommonCountriesResponse =
        apiService.getCountriesListForNationalityJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getCurrencyList(map: HashMap<String, *>): CurrencyListResponse =
        apiService.getCurrencyListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getDeliveryOptionList(map: HashMap<String, *>): DeliveryOptionListResponse =
        apiService.getDeliveryOptionListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * Both additional information getters decode into GetMGAdditionalInfoResponse. This one calls
     * the EH endpoint, and getMGAdditionalInformation calls the MG one.
     */
    override suspend fun getEHAdditionalInformation(map: HashMap<String, *>): GetMGAdditionalInfoResponse =
        apiService.getEHAdditionalInfoJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getKeyAgentLocationURL(map: HashMap<String, *>): GetKeyAgentLocationURLResponse =
        apiService.getKeyAgentLocationURLJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getMGAdditionalInformation(map: HashMap<String, *>): GetMGAdditionalInfoResponse =
        apiService.getMGAdditionalInfoJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * Decodes into CurrencyListResponse, the same type getCurrencyList returns, so callers read
     * agents through that model's fields.
     */
    override suspend fun getReceiveAgentList(map: HashMap<String, *>): CurrencyListResponse =
        apiService.getReceiveAgentListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * The receipt arrives as GetAttachmentResponse. This method only awaits it and leaves its
     * content to the caller.
     */
    override suspend fun getRemittanceReceipt(map: HashMap<String, *>): GetAttachmentResponse =
        apiService.getRemittanceReceiptJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getSendMoneyRecipientDetails(map: HashMap<String, *>): RecipientDetailsResponse =
        apiService.getSendMoneyRecipientDetailsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * getSendMoneyRecipientList and getSendMoneyRecipientListNew call different ApiService methods
     * (the second has New before Async), and both return RecipientListResponse.
     */
    override suspend fun getSendMoneyRecipientList(map: HashMap<String, *>): RecipientListResponse =
        apiService.getSendMoneyRecipientListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getSendMoneyRecipientListNew(map: HashMap<String, *>): RecipientListResponse =
        apiService.getSendMoneyRecipientListJsonResponseNewAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getSmRecipientCountryList(map: HashMap<String, *>): RecipientCountryListResponse =
        apiService.getSendMoneyRecipientCountryListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun getStatesBGD(map: HashMap<String, *>): GetBankListResponse =
        apiService.getStatesJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * Each call awaits exactly one request. Nothing here retries or polls, so repeated status
     * checks are up to the caller.
     */
    override suspend fun getTxnStatus(map: HashMap<String, *>): GetTxnStatusResponse =
        apiService.getTxnStatusJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * The ApiService method called here is offersCheckPromoCodeForTxnJsonResponseAsync, whose name
     * starts with offers rather than offer.
     */
    override suspend fun offerCheckPromoCodeForTxn(map: HashMap<String, *>): CheckPromoForTxnResponse =
        apiService.offersCheckPromoCodeForTxnJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun preAuthentication(map: HashMap<String, *>): PreAuthResponse =
        apiService.preAuthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun stateProvinces(map: HashMap<String, *>): GetRemittanceTransactionResponse =
        apiService.stateProvincesJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun updateBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse =
        apiService.updateBeneficiaryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun updateEHAdditionalInformation(map: HashMap<String, *>): CommonResponse =
        apiService.updateEHAdditionalInfoJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun updateEmail(map: HashMap<String, *>): CommonResponse =
        apiService.updateEmailJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun updateMGAdditionalInformation(map: HashMap<String, *>): CommonResponse =
        apiService.updateMGAdditionalInfoJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    /**
     * Calls validateAccountResponseAsync and returns ValidateAccountResponse, not the beneficiary
     * validation type used by validateBeneficiary.
     */
    override suspend fun validateBankAccNum(map: HashMap<String, *>): ValidateAccountResponse =
        apiService.validateAccountResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun validateBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse =
        apiService.validateBeneficiaryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()

    override suspend fun validateEHBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse =
        apiService.validateBeneficiaryEHJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull())).await()
}
