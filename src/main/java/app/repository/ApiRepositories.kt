/*
 * Declares the backend calls the use cases make, one interface per feature area. Every call takes
 * its request as a HashMap<String, *> and returns a reply model from the shared responsemodel
 * package. There are two calling styles: most methods return a Deferred that the caller must await
 * to get the reply or the failure, while PaymentRemoteSource's methods suspend and return the
 * reply itself. An interface with an empty body gives its holder nothing to call through that type
 * alone. No state is kept here; each method stands for one request.
 */
package app.repository

import kotlinx.coroutines.Deferred
import qa.ooredoo.omm.data.model.responsemodel.*

/*
 * The repository types the use cases are built with. Some use cases cast their repository to its
 * implementation in app.factory (which holds the ApiService and the Gson that writes the request
 * map) and post through it themselves; the others call the methods declared here, each of which the
 * implementation answers by posting the map to the ApiService method of the same request.
 */

interface AccountRemoteSource
/**
 * This and the other interfaces here without a body declare no member, so code typed only by one
 * of them has nothing to call on it and must reach the backend through the implementation.
 */
interface AmlRepository
interface CashInOutApiRepo
interface ChangeMPinRepository
interface CommonApiRepository
interface GiftVouchersApiRepo
interface HelpAndSupportApiRepo
interface HomeApiRepo
interface InternationalTopUpApiRepo
interface InviteFriendsApiRepo
/**
 * Replies with ProcessQRDataResponse, the same model that QrCodeApiRepo's processQRDataApi and
 * processQMPQRCodeJsonResponseAsync return, so the three replies can be read the same way.
 */
interface KarwaQrApiRepo {
    /**
     * With the star projection HashMap<String, *>, a caller can pass a map of any value type, but
     * the method cannot put entries into it, because put then takes Nothing; the same holds for
     * every method in this file.
     */
    fun karwaProcessQRDataJsonResponseAsync(map: HashMap<String, *>): Deferred<ProcessQRDataResponse>
}
interface LocalTransferApiRepo
interface LocateSsmApiRepo
interface LoginApiRepo
interface NotificationApiRepo
interface P2PApiRepo
/**
 * Listing and deleting use different reply models: the list arrives as RecurringPaymentsModel and
 * the delete as AddReferralResponse. AddReferralResponse is also the reply of
 * ProfileRemoteSource.setResetFlag and WorkerRemoteSource.deleteCustomerPaymentDetailsAsync.
 */
interface RecurringPaymentsApiRepo {
    fun getRecurringPaymentsAsync(map: HashMap<String, *>): Deferred<RecurringPaymentsModel>
    fun deletePaymentAsync(map: HashMap<String, *>): Deferred<AddReferralResponse>
}
interface TopUpApiRepo
/**
 * ScheduleRemoteSource declares a getTransactionLimits with the same TransactionLimits reply but
 * without the Async suffix; the two are separate members of separate types.
 */
interface BillRemoteSource {
    fun getCustomerTxnLimitByUsecaseJsonResponseAsync(map: HashMap<String, *>): Deferred<GetCustomerTxnLimitByUsecaseResponse>
    fun getCustomerTxnLimitsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetCustomerTxnLimitsResponse>
    fun getTransactionLimitsAsync(map: HashMap<String, *>): Deferred<TransactionLimits>
}
/**
 * None of these names ends in Async, yet each returns a Deferred like the Async-named methods do.
 * The reply, or the exception of a failed call, is only seen when the caller awaits it.
 */
interface CustomerRemoteSource {
    fun activateVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse>
    fun fetchVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse>
    /**
     * fundTranferConfirmJsonResponse and fundTransferJsonResponse return the same
     * TransactionPreAuthNAuthResponse model, as do the two issueNewVCTxn calls below, so the model
     * alone does not tell the two steps' replies apart.
     */
    fun fundTranferConfirmJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun fundTransferJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun getAllVCJsonResponse(map: HashMap<String, *>): Deferred<GetAllVirtualCardResponse>
    fun getTxnMinMaxAmountsJsonResponse(map: HashMap<String, *>): Deferred<GetTxnMinMaxAmountsResponse>
    fun getVirtualCardMiniStatementJsonResponse(map: HashMap<String, *>): Deferred<VirtualCardMiniStatmentResponse>
    fun issueNewVCJsonResponse(map: HashMap<String, *>): Deferred<IssueNewVCResponse>
    fun issueNewVCTxnConfirmJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun issueNewVCTxnJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun renewVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse>
    fun stopVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse>
    fun terminateVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse>
    fun vcTxnStatementJsonResponse(map: HashMap<String, *>): Deferred<GetAttachmentResponse>
}
/**
 * Both calls reply with GetRemittanceTransactionResponse, the model that PaymentApiRepo's
 * tfVariableAmount and tf2OpenRangeAmount calls also return.
 */
interface DataBundleApiRepo {
    fun dtoneOperatorJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse>
    fun productsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse>
}
/**
 * Unlike the Deferred-returning interfaces, each method here suspends until the reply is parsed
 * and returns it directly, so a failed call throws from the call itself. With the client that
 * NetworkClient builds, a reply whose status code is 10001 arrives here as SessionException.
 */
interface PaymentRemoteSource {
    suspend fun authRequest(map: HashMap<String, *>): PreAuthResponse
    suspend fun createBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse
    suspend fun createEHBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse
    suspend fun deleteBeneficiary(map: HashMap<String, *>): CommonResponse
    suspend fun exchgHouseBankBranches(map: HashMap<String, *>): GetexchgHouseBankBranchesResponse
    suspend fun exchgHouseBanks(map: HashMap<String, *>): GetexchgHouseBanksResponse
    suspend fun exchgHouseFields(map: HashMap<String, *>): GetExchangeHouseFieldsResponse
    suspend fun getBGDBank(map: HashMap<String, *>): GetBankListResponse
    suspend fun getBGDBranch(map: HashMap<String, *>): GetBankListResponse
    suspend fun getBGDBranchNew(map: HashMap<String, *>): GetBankListResponse
    suspend fun getBGDDistrict(map: HashMap<String, *>): GetBankListResponse
    suspend fun getBankBranchByIFSC(map: HashMap<String, *>): GetRemittanceTransactionResponse
    suspend fun getBankBranchByRouting(map: HashMap<String, *>): GetRemittanceTransactionResponse
    suspend fun getBanksBGD(map: HashMap<String, *>): GetBankListResponse
    suspend fun getBranchesBGD(map: HashMap<String, *>): GetBankListResponse
    suspend fun getCitiesBGD(map: HashMap<String, *>): GetBankListResponse
    suspend fun getCountriesListForNationality(map: HashMap<String, *>): CommonCountriesResponse
    suspend fun getCurrencyList(map: HashMap<String, *>): CurrencyListResponse
    suspend fun getDeliveryOptionList(map: HashMap<String, *>): DeliveryOptionListResponse
    suspend fun getEHAdditionalInformation(map: HashMap<String, *>): GetMGAdditionalInfoResponse
    suspend fun getKeyAgentLocationURL(map: HashMap<String, *>): GetKeyAgentLocationURLResponse
    suspend fun getMGAdditionalInformation(map: HashMap<String, *>): GetMGAdditionalInfoResponse
    suspend fun getReceiveAgentList(map: HashMap<String, *>): CurrencyListResponse
    suspend fun getRemittanceReceipt(map: HashMap<String, *>): GetAttachmentResponse
    suspend fun getSendMoneyRecipientDetails(map: HashMap<String, *>): RecipientDetailsResponse
    suspend fun getSendMoneyRecipientList(map: HashMap<String, *>): RecipientListResponse
    suspend fun getSendMoneyRecipientListNew(map: HashMap<String, *>): RecipientListResponse
    suspend fun getSmRecipientCountryList(map: HashMap<String, *>): RecipientCountryListResponse
    suspend fun getStatesBGD(map: HashMap<String, *>): GetBankListResponse
    suspend fun getTxnStatus(map: HashMap<String, *>): GetTxnStatusResponse
    suspend fun offerCheckPromoCodeForTxn(map: HashMap<String, *>): CheckPromoForTxnResponse
    suspend fun preAuthentication(map: HashMap<String, *>): PreAuthResponse
    suspend fun stateProvinces(map: HashMap<String, *>): GetRemittanceTransactionResponse
    suspend fun updateBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse
    suspend fun updateEHAdditionalInformation(map: HashMap<String, *>): CommonResponse
    suspend fun updateEmail(map: HashMap<String, *>): CommonResponse
    suspend fun updateMGAdditionalInformation(map: HashMap<String, *>): CommonResponse
    suspend fun validateBankAccNum(map: HashMap<String, *>): ValidateAccountResponse
    suspend fun validateBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse
    suspend fun validateEHBeneficiary(map: HashMap<String, *>): ValidateBeneficiriesResponse
}
/**
 * generateOtp replies with the plain CommonResponse, so its outcome can only be read from the
 * status code, for example with ResponseUtils.hasStatusCode(reply, "0").
 */
interface ProfileRemoteSource {
    fun enrollTouchId(map: HashMap<String, *>): Deferred<EnrollResponse>
    fun generateOtp(map: HashMap<String, *>): Deferred<CommonResponse>
    fun setResetFlag(map: HashMap<String, *>): Deferred<AddReferralResponse>
}
/**
 * getRemittancePurposeRelationship is declared here and again in ScheduleRemoteSource with the
 * same map and reply model. A class implementing both types can answer both with one override,
 * because Kotlin treats members of equal signature as one.
 */
interface SalaryRemoteSource {
    fun createValtetecAcc(map: HashMap<String, *>): Deferred<CreateValteTecCustomerResponse>
    fun createMinWalletAccAsync(map: HashMap<String, *>): Deferred<CreateMiniWalletCustomerResponse>
    fun getMiniWalletKycDataAsync(map: HashMap<String, *>): Deferred<MiniWalletKYCDataResponse>
    fun getAreasForAddress(map: HashMap<String, *>): Deferred<GetAreasForAddressResponse>
    fun getValtetecKYCDetails(map: HashMap<String, *>): Deferred<GetAndValidateValtetecKYCDataResponse>
    fun getRemittancePurposeRelationship(map: HashMap<String, *>): Deferred<GetRemittancePurposeRelationshipResponse>
}
interface ScheduleRemoteSource {
    /**
     * Replies with CommonResponse, as do processPendingList and valtetecGenerateOTPAsync, so these
     * three calls report only a status.
     */
    fun UpdateValteTec(map: HashMap<String, *>): Deferred<CommonResponse>
    fun createValteTecCustomer(map: HashMap<String, *>): Deferred<CreateValteTecCustomerResponse>
    fun getAndValidateWalletKyc(map: HashMap<String, *>): Deferred<GetAndValidateValtetecKYCDataResponse>
    fun getAttachmentFileResponse(map: HashMap<String, *>): Deferred<GetAttachmentResponse>
    fun getChildInfoList(map: HashMap<String, *>): Deferred<GetChildInfoListResponse>
    fun getPendingSubWalletsList(map: HashMap<String, *>): Deferred<PendingValteTecListResponse>
    fun getRemittancePurposeRelationship(map: HashMap<String, *>): Deferred<GetRemittancePurposeRelationshipResponse>
    fun getTransactionLimits(map: HashMap<String, *>): Deferred<TransactionLimits>
    fun getValteTecList(map: HashMap<String, *>): Deferred<GetValteTecListResponse>
    fun getWalletInfo(map: HashMap<String, *>): Deferred<WalletInfoResponse>
    fun processPendingList(map: HashMap<String, *>): Deferred<CommonResponse>
    fun valtetecGenerateOTPAsync(map: HashMap<String, *>): Deferred<CommonResponse>
}
interface WorkerRemoteSource {
    fun deleteCustomerPaymentDetailsAsync(map: HashMap<String, *>): Deferred<AddReferralResponse>
}
/**
 * The card replacement call and the two card-withdrawal calls return CommonResponse. The
 * transaction statement call returns GetAttachmentResponse, as
 * CustomerRemoteSource.vcTxnStatementJsonResponse does.
 */
interface WalletApiRepo {
    fun cardReplacementJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse>
    fun generateCardWithDrawalOTPJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse>
    fun getTxnHistoryJsonResponse(map: HashMap<String, *>): Deferred<GetTxnHistoryResponse>
    fun getTxnHistoryUseCasesJsonResponse(map: HashMap<String, *>): Deferred<GetTxnHistoryUseCasesResponse>
    fun transactionStatementJsonResponse(map: HashMap<String, *>): Deferred<GetAttachmentResponse>
    fun updateCardWithDrawalFlagJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse>
}
/**
 * Like CustomerRemoteSource, this has names without Async that still return a Deferred. Of its ten
 * calls, createMiniWalletCustomer returns CreateMiniWalletCustomerResponse, the same reply that
 * SalaryRemoteSource.createMinWalletAccAsync gives.
 */
interface EKycApiRepo {
    fun changeWalletStatus(map: HashMap<String, *>): Deferred<EKYCChangeWalletStatusResponse>
    fun changeWalletType(map: HashMap<String, *>): Deferred<CommonResponse>
    fun createFullWalletCustomer(map: HashMap<String, *>): Deferred<CommonResponse>
    fun createMiniWalletCustomer(map: HashMap<String, *>): Deferred<CreateMiniWalletCustomerResponse>
    fun eKycCaptureCustomerDetails(map: HashMap<String, *>): Deferred<EKYCCaptureIdResponse>
    fun eKycGetKycDataId(map: HashMap<String, *>): Deferred<EKYCGetKycDataByIdResponse>
    fun eKycInitiation(map: HashMap<String, *>): Deferred<EKYCInitiateEKycResponse>
    fun getLookUps(map: HashMap<String, *>): Deferred<GetLookupsResponse>
    fun resetMPinsetup(map: HashMap<String, *>): Deferred<CommonResponse>
    fun updatePassportToQid(map: HashMap<String, *>): Deferred<CommonResponse>
}
/**
 * Five of the thirteen calls reply with ValidateAndCreateDomesticWorkerResponse: the unregistered
 * add, create, delete, update and validate. The model alone does not say which of them answered.
 */
interface PaySalaryApiRepo {
    fun addUnregDwJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse>
    fun bulkDwSalaryJsonResponseAsync(map: HashMap<String, *>): Deferred<BulkDwSalaryResponse>
    fun bulkDwSalaryconfirmJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse>
    fun createDomesticWorkerJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse>
    fun deleteDomesticWorkerdwauthJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse>
    fun dwSalaryGenerateOtpJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse>
    fun dwSalaryHistoryJsonResponseAsync(map: HashMap<String, *>): Deferred<DwSalaryHistoryResponse>
    /**
     * dwpreAuthJsonResponseAsync and dwauthJsonResponseAsync return the same
     * TransactionPreAuthNAuthResponse model. The map is their only parameter, so whatever links
     * the auth call to an earlier pre-auth has to travel in the map.
     */
    fun dwauthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun dwpreAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun getDomesticWorkersJsonResponseAsync(map: HashMap<String, *>): Deferred<GetDomesticWorkerResponse>
    fun updateDomesticWorkerJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse>
    fun validateDomesticWorkerJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse>
    fun validateMsisdnIdForDwJsonResponseAsync(map: HashMap<String, *>): Deferred<DwValidateMsisdnIdResponse>
}
interface CountriesRepository {
    fun countriesList(map: HashMap<String, *>): Deferred<CountriesListResponse>
}
interface FxRateApiRepo {
    fun getTopRemitCountriesJsonResponse(map: HashMap<String, *>): Deferred<RemitCountriesResponse>
}
/**
 * getCustomerQRDataApi replies with GetCustomerQRDataResponse; the other two calls reply with
 * ProcessQRDataResponse, which KarwaQrApiRepo also uses.
 */
interface QrCodeApiRepo {
    fun getCustomerQRDataApi(map: HashMap<String, *>): Deferred<GetCustomerQRDataResponse>
    fun processQRDataApi(map: HashMap<String, *>): Deferred<ProcessQRDataResponse>
    fun processQMPQRCodeJsonResponseAsync(map: HashMap<String, *>): Deferred<ProcessQRDataResponse>
}
/**
 * The largest contract here, with twenty calls, each returning a Deferred named with the Async
 * suffix or without it.
 */
interface PaymentApiRepo {
    fun tfVariableAmountJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse>
    fun getCustomerPaymentDetailsJsonResponseAsync(map: HashMap<String, *>): Deferred<PaymentCostumerList>
    fun saveCustomerPaymentDetailsJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse>
    fun getBillInformationJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun billPayPreAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun billPayAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun tf2OpenRangeAmountAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse>
    fun recentPaymentProductsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRecentPaymentProductsResponse>
    fun getBillJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun recentPaymentsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRecentPaymentsResponse>
    fun paymentCountriesListJsonResponseAsync(map: HashMap<String, *>): Deferred<ItuCountriesResponse>
    fun verifyStatementInquiryJsonResponseAsync(map: HashMap<String, *>): Deferred<VerifyStatementInquiryResponse>
    fun statementInquiryJsonResponseAsync(map: HashMap<String, *>): Deferred<StatementInquiryResponse>
    /**
     * The pre-auth reply carries the OTP flag and transaction id that VoucherSubscriptionData is
     * documented to hold. The auth call then gets its input only through its map, as with
     * billPayPreAuth and billPayAuth above.
     */
    fun voucherSubscriptionAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun voucherSubscriptionPreAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun getAllMerchantsJsonResponseAsync(map: HashMap<String, *>): Deferred<MerchantsResponse>
    fun countriesServicesListJsonResponseAsync(map: HashMap<String, *>): Deferred<CountryServiceListResponse>
    fun billPayAddScheduleJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse>
    /**
     * billPayment and billPaymentConfirm return TransactionPreAuthNAuthResponse, like
     * billPayPreAuth and billPayAuth, so the same reply reader fits each of these steps.
     */
    fun billPaymentJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
    fun billPaymentConfirmJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse>
}
