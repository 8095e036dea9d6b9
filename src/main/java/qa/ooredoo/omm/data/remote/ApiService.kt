/*
 * Maps backend endpoints onto Retrofit POST calls. Each call takes one ready-built okhttp3
 * RequestBody, sends it unchanged, and decodes the reply into the model class named in its
 * Deferred return type. The caller reads the outcome, a decoded model or an exception, by awaiting
 * that Deferred, so no method here is a suspend function. No method has headers, query or path
 * parameters, so every input travels inside the body. The interface holds no state and enforces no
 * order between calls, not even between preAuth and auth endpoints. Some paths are bound by two
 * methods that decode different models, and many endpoints share one model.
 */
package qa.ooredoo.omm.data.remote

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import qa.ooredoo.omm.data.model.responsemodel.AddBeneficiaryResponse
import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse
import qa.ooredoo.omm.data.model.responsemodel.AddScheduleResponse
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.data.model.responsemodel.AirTimeTopupCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.data.model.responsemodel.BulkDwSalaryResponse
import qa.ooredoo.omm.data.model.responsemodel.CashInByDCPreAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.CategoryDescResp
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.data.model.responsemodel.CheckPromoForTxnResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonSpareResponse
import qa.ooredoo.omm.data.model.responsemodel.CountriesListResponse
import qa.ooredoo.omm.data.model.responsemodel.CountryServiceListResponse
import qa.ooredoo.omm.data.model.responsemodel.CreateMiniWalletCustomerResponse
import qa.ooredoo.omm.data.model.responsemodel.CreateValteTecCustomerResponse
import qa.ooredoo.omm.data.model.responsemodel.CurrencyListResponse
import qa.ooredoo.omm.data.model.responsemodel.CurrentPromotionResponse
import qa.ooredoo.omm.data.model.responsemodel.CustomerProfileResponse
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.data.model.responsemodel.DwSalaryHistoryResponse
import qa.ooredoo.omm.data.model.responsemodel.DwValidateMsisdnIdResponse
import qa.ooredoo.omm.data.model.responsemodel.EKYCCaptureIdResponse
import qa.ooredoo.omm.data.model.responsemodel.EKYCChangeWalletStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.EKYCGetKycDataByIdResponse
import qa.ooredoo.omm.data.model.responsemodel.EKYCInitiateEKycResponse
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.data.model.responsemodel.FileUploadedResp
import qa.ooredoo.omm.data.model.responsemodel.GetAllVirtualCardResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAndValidateValtetecKYCDataResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAppBannersResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAppGuideResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAppVersionResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAreasForAddressResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import qa.ooredoo.omm.data.model.responsemodel.GetBankList
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse
import qa.ooredoo.omm.data.model.responsemodel.GetBeneficiaryDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetChildInfoListResponse
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerNotificationsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerQRDataResponse
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerTxnLimitByUsecaseResponse
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerTxnLimitsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetDateCustLstTxnDateResponse
import qa.ooredoo.omm.data.model.responsemodel.GetDenominationsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetDomesticWorkerResponse
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetFieldsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateBySendAmountResponse
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateForHomeResponse
import qa.ooredoo.omm.data.model.responsemodel.GetGiftVouchersCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.GetIcbPromoByIdResponse
import qa.ooredoo.omm.data.model.responsemodel.GetKeyAgentLocationURLResponse
import qa.ooredoo.omm.data.model.responsemodel.GetLookupsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse
import qa.ooredoo.omm.data.model.responsemodel.GetProductInfoByProductIdResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRecentAirtimeBundleListResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentProductsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.data.model.responsemodel.GetValteTecListResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnMinMaxAmountsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.GetUnreadTxnUpdateCountResponse
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherListResponse
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherPreAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBankBranchesResponse
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBanksResponse
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse
import qa.ooredoo.omm.data.model.responsemodel.GuestLoginResponse
import qa.ooredoo.omm.data.model.responsemodel.HalaTopUpMinMaxResponse
import qa.ooredoo.omm.data.model.responsemodel.HelpAndSupportLaunchResp
import qa.ooredoo.omm.data.model.responsemodel.IRTransactionHistoryResponse
import qa.ooredoo.omm.data.model.responsemodel.InitiateCashinByDebitCardResponse
import qa.ooredoo.omm.data.model.responsemodel.IsCustomerExistResponse
import qa.ooredoo.omm.data.model.responsemodel.IssueNewVCResponse
import qa.ooredoo.omm.data.model.responsemodel.ItAirtimeBundleProductsResponse
import qa.ooredoo.omm.data.model.responsemodel.ItuCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.LocationByAreaResponse
import qa.ooredoo.omm.data.model.responsemodel.MerchantsResponse
import qa.ooredoo.omm.data.model.responsemodel.MiniWalletKYCDataResponse
import qa.ooredoo.omm.data.model.responsemodel.PaymentCostumerList
import qa.ooredoo.omm.data.model.responsemodel.PendingValteTecListResponse
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.PreLoginResponse
import qa.ooredoo.omm.data.model.responsemodel.ProcessQRDataResponse
import qa.ooredoo.omm.data.model.responsemodel.QmpCustomerRegistrationResponse
import qa.ooredoo.omm.data.model.responsemodel.RecentBeneficiriesResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountryListResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse
import qa.ooredoo.omm.data.model.responsemodel.RecurringPaymentsModel
import qa.ooredoo.omm.data.model.responsemodel.RemitCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.ShahryHalaDenominationsResponse
import qa.ooredoo.omm.data.model.responsemodel.SsmAreasResponse
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse
import qa.ooredoo.omm.data.model.responsemodel.TopUpServicesResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionLimits
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.TxnFeesResponse
import qa.ooredoo.omm.data.model.responsemodel.UpBuyOffersById
import qa.ooredoo.omm.data.model.responsemodel.UpOutletsByBrandId
import qa.ooredoo.omm.data.model.responsemodel.UpPurchasedOffersHistory
import qa.ooredoo.omm.data.model.responsemodel.UpVoucherInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.UpVoucherRedeemOfferResponse
import qa.ooredoo.omm.data.model.responsemodel.UpdateBeneficiaryResponse
import qa.ooredoo.omm.data.model.responsemodel.UploadFilesResp
import qa.ooredoo.omm.data.model.responsemodel.ValidateAccountResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateSubscriptionResponse
import qa.ooredoo.omm.data.model.responsemodel.VerifyStatementInquiryResponse
import qa.ooredoo.omm.data.model.responsemodel.VirtualCardMiniStatmentResponse
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.WalletInfoResponse

import retrofit2.http.Body
import retrofit2.http.POST

//Returning Response as JSON Object
interface ApiService {

    //Login
    @POST("preLogin")
    fun getPreLoginJsonResponseAsync(@Body jsonObject: RequestBody): Deferred<PreLoginResponse>
    /**
     * Retrofit's built-in call adapters cannot produce Deferred. The Retrofit instance that
     * creates this service therefore needs a call adapter factory for Deferred, or the first call
     * to any method here fails while Retrofit builds that method. This endpoint decodes into
     * CheckLoginCredentialResponse, the same model checkLoginCredential uses, so that class must
     * hold the fields of both replies.
     */
    @POST("login")
    fun getLoginJsonResponseAsync(@Body jsonObject: RequestBody): Deferred<CheckLoginCredentialResponse>
    @POST("guestLogin")
    fun guestLoginJsonResponseAsync(@Body jsonObject: RequestBody): Deferred<GuestLoginResponse>
    /**
     * The resend call decodes into CommonResponse rather than GuestLoginResponse, so its reply
     * exposes only the common fields, not what guestLogin returns.
     */
    @POST("resendGuestLoginOtp")
    fun resendGuestLoginOtpJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * Login OTP is a separate path from generateOTP, generateTxnOtp and the p2p, tf2, valteTec
     * and dwSalary OTP calls. All of them decode into CommonResponse.
     */
    @POST("generateLoginOTP")
    fun generateOTPAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * Only the body says which customer to look up. The reply is decoded into
     * IsCustomerExistResponse, a model no other method here uses.
     */
    @POST("isCustomerExist")
    fun isCustomerExistJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<IsCustomerExistResponse>
    /**
     * Logout is only this server request. Nothing in this interface touches any state held on the
     * device.
     */
    @POST("logout")
    fun logoutJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * Shares CheckLoginCredentialResponse with login. A field added to that model for one endpoint
     * appears as absent in the other endpoint's decoded reply.
     */
    @POST("checkLoginCredential")
    fun checkLoginCredentialJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CheckLoginCredentialResponse>
    /**
     * The same "changePin" path is also bound by changeMPinAsync, which decodes
     * AddReferralResponse. Editing this path leaves that method pointing at the old one.
     */
    @POST("changePin")
    fun changePinJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * One endpoint covers both enrolling and de-enrolling. With no other parameter, whatever
     * selects the direction has to travel inside the body.
     */
    @POST("enrollDeEnrollTouchId")
    fun enrollDeEnrollTouchIdJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EnrollResponse>
    /**
     * This is a separate path from changePin, although both report back only through
     * CommonResponse.
     */
    @POST("changePinFirstTime")
    fun changePinFirstTimeJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>

    //Wallet
    @POST("walletInfo")
    fun walletInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<WalletInfoResponse>
    /**
     * Profile data comes back as CustomerProfileResponse. The changes go out separately through
     * updateCustomerKYCData, updateEmail and updateCustomerAddnlInfo, each of which returns only
     * common fields.
     */
    @POST("getCustomerProfileInfo")
    fun getCustomerProfileInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CustomerProfileResponse>
    @POST("updateCustomerKYCData")
    fun updateCustomerKYCDataJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The history list and its use-case list come from two endpoints with two models. A screen
     * that filters history by use case must call both.
     */
    @POST("getTxnHistory")
    fun getTxnHistoryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetTxnHistoryResponse>
    @POST("getTxnHistoryUseCases")
    fun getTxnHistoryUseCasesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetTxnHistoryUseCasesResponse>
    @POST("getDateCustLstTxnDone")
    fun getDateCustLstTxnDoneJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetDateCustLstTxnDateResponse>
    /**
     * This is one of three limit endpoints here, next to getCustomerTxnLimitByUsecase and
     * transactionLimits. Each decodes into its own model, so their fields are not interchangeable.
     */
    @POST("getCustomerTxnLimits")
    fun getCustomerTxnLimitsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetCustomerTxnLimitsResponse>
    /**
     * The path string is what the server matches, and it is sent literally. Renaming the Kotlin
     * method is harmless, but editing the path changes the endpoint called.
     */
    @POST("recentBeneficiries")
    fun recentBeneficiriesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<RecentBeneficiriesResponse>
    /**
     * The method name drops the "get" that the path carries. Only the annotation value reaches the
     * wire.
     */
    @POST("getRecentPayments")
    fun recentPaymentsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRecentPaymentsResponse>
    @POST("getUnreadTxnUpdateCount")
    fun getUnreadTxnUpdateCountJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetUnreadTxnUpdateCountResponse>
    @POST("updateCustomerNotifications")
    fun updateCustomerNotificationsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("getCustomerNotifications")
    fun getCustomerNotificationsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetCustomerNotificationsResponse>
    /**
     * This is the nationality country list, decoded into CommonCountriesResponse. countryList,
     * tf2/countries and the dtone country lists are other endpoints with other models or paths.
     */
    @POST("getCountriesList")
    fun getCountriesListForNationalityJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonCountriesResponse>
    @POST("checkMsidnQid")
    fun checkMsidnQidJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("getChildInfoList")
    fun getChildInfoListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetChildInfoListResponse>
    /**
     * A path with a segment prefix such as "payment/" is resolved under the base URL's path.
     * Retrofit requires that base URL to end with a slash.
     */
    @POST("payment/getAllMerchants")
    fun getAllMerchantsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<MerchantsResponse>
    @POST("getVirtualCardMiniStatement")
    fun getVirtualCardMiniStatementJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<VirtualCardMiniStatmentResponse>
    @POST("getAllVC")
    fun getAllVCJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAllVirtualCardResponse>
    /**
     * issueNewVCTxn and issueNewVCTxnConfirm both decode TransactionPreAuthNAuthResponse, while
     * issueNewVC returns IssueNewVCResponse. The three are independent calls as far as this
     * interface goes.
     */
    @POST("issueNewVCTxnConfirm")
    fun issueNewVCTxnConfirmJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("issueNewVCTxn")
    fun issueNewVCTxnJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("issueNewVC")
    fun issueNewVCJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<IssueNewVCResponse>
    @POST("balance")
    fun getBalanceJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<BalanceResponse>
    /**
     * Denominations for this path use GetDenominationsResponse.
     * dataRecharge/shahryHalaDenominations uses a different model despite the shared prefix.
     */
    @POST("dataRecharge/getDenominations")
    fun getDenominationsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetDenominationsResponse>
    /**
     * activateVC, fetchVC, stopVC, renewVC and terminateVC all decode into
     * EnableVirtualCardResponse. That one model must cover the reply of each of these five card
     * actions.
     */
    @POST("activateVC")
    fun activateVCJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EnableVirtualCardResponse>
    @POST("fetchVC")
    fun fetchVCJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EnableVirtualCardResponse>
    @POST("stopVC")
    fun stopVCJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EnableVirtualCardResponse>
    @POST("renewVC")
    fun renewVCJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EnableVirtualCardResponse>
    @POST("terminateVC")
    fun terminateVCJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EnableVirtualCardResponse>
    /**
     * First-time OTP for this flow has its own path, but like the other OTP calls its reply
     * carries only CommonResponse fields.
     */
    @POST("generateFirstTimeC2AOTP")
    fun generateFirstTimeC2AOTPJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("updateCardWithDrawalFlag")
    fun updateCardWithDrawalFlagJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The original and the "New" beneficiary list paths both decode RecipientListResponse.
     * Switching between them needs no model change, only a different server route.
     */
    @POST("ir/beneficiaryList")
    fun getSendMoneyRecipientListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<RecipientListResponse>
    @POST("ir/beneficiaryListNew")
    fun getSendMoneyRecipientListJsonResponseNewAsync(@Body jsonObject: RequestBody):Deferred<RecipientListResponse>
    @POST("ir/countryList")
    fun getSendMoneyRecipientCountryListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<RecipientCountryListResponse>
    /**
     * The district, branch, bank, city and state lookups under mg/, plus mg/getBankBranches and
     * mg/getBanks, all decode GetBankListResponse. A change to that class affects every one of
     * them.
     */
    @POST("mg/getBGDDistrictNames")
    fun getBGDDistrictJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    @POST("mg/getBGDBranchNames")
    fun getBGDBranchJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    @POST("mg/getBGDBranchNamesNew")
    fun getBGDBranchNewJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    @POST("mg/getBGDBankNames")
    fun getBGDBankJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    /**
     * This is the only endpoint decoded into GetKeyAgentLocationURLResponse.
     */
    @POST("mg/getKeyAgentLocationURL")
    fun getKeyAgentLocationURLJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetKeyAgentLocationURLResponse>
    /**
     * The version, banner and guide endpoints each have their own model and take their inputs only
     * from the body.
     */
    @POST("getAppVersion")
    fun getAppVersionJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAppVersionResponse>
    @POST("getAppBanners")
    fun getAppBannersJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAppBannersResponse>
    @POST("getAppGuide")
    fun getAppGuideJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAppGuideResponse>
    @POST("mg/getBankBranches")
    fun getBankBranchesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    @POST("mg/getBanks")
    fun getBanksJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    /**
     * Create, validate and update under mg/ all return ValidateBeneficiriesResponse, as do the
     * three eh/ beneficiary methods further down.
     */
    @POST("mg/createBeneficiary")
    fun createBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateBeneficiriesResponse>
    @POST("mg/validateBeneficiary")
    fun validateBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateBeneficiriesResponse>
    @POST("mg/updateBeneficiary")
    fun updateBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateBeneficiriesResponse>
    @POST("mg/getFields")
    fun getFieldsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetFieldsResponse>
    /**
     * Routing-number and IFSC lookups decode GetRemittanceTransactionResponse. Several tf2/,
     * dtone/ and stateProvinces endpoints share that model, so changing its fields reaches well
     * beyond remittance.
     */
    @POST("mg/getBankAndBranchByRoutingNumber")
    fun getBankAndBranchByRoutingNumberJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("mg/getBankBranchByIfsc")
    fun getBankBranchByIfscJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("getFxRateForHomePage")
    fun getFxRateForHomePageJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetFxRateForHomeResponse>
    /**
     * getConfigValue is the only method that decodes CommonSpareResponse.
     */
    @POST("getConfigValue")
    fun getConfigValueJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonSpareResponse>
    @POST("getTxnMinMaxAmounts")
    fun getTxnMinMaxAmountsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetTxnMinMaxAmountsResponse>
    /**
     * ir/auth decodes PreAuthResponse, the same model as ir/preAuth. Most other auth endpoints
     * here decode TransactionPreAuthNAuthResponse instead.
     */
    @POST("ir/auth")
    fun authJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<PreAuthResponse>
    @POST("ir/getFxRateBySendAmount")
    fun getFxRateBySendAmountJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetFxRateBySendAmountResponse>
    /**
     * The ir/ history uses IRTransactionHistoryResponse, separate from the general getTxnHistory
     * model.
     */
    @POST("ir/txnHistory")
    fun getIRTxnHistoryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<IRTransactionHistoryResponse>
    @POST("generateOTP")
    fun generateOTPTxnJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * Local bank beneficiaries are added, updated and deleted through three models:
     * AddBeneficiaryResponse, UpdateBeneficiaryResponse and CommonResponse.
     */
    @POST("localBank/addBeneficiary")
    fun addBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<AddBeneficiaryResponse>
    @POST("ir/getBeneficiaryDetail")
    fun getSendMoneyRecipientDetailsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<RecipientDetailsResponse>
    /**
     * Limits for a single use case are fetched here. Whatever names the use case has to be inside
     * the body.
     */
    @POST("getCustomerTxnLimitByUsecase")
    fun getCustomerTxnLimitByUsecaseJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetCustomerTxnLimitByUsecaseResponse>
    /**
     * The eh/ bank and branch lists use their own GetexchgHouse models, unlike the mg/ lookups
     * that share GetBankListResponse.
     */
    @POST("eh/exchgHouseBanks")
    fun exchgHouseBanksJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetexchgHouseBanksResponse>
    @POST("eh/exchgHouseBankBranches")
    fun exchgHouseBankBranchesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetexchgHouseBankBranchesResponse>
    @POST("eh/exchgHouseFields")
    fun exchgHouseFieldsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetExchangeHouseFieldsResponse>
    @POST("eh/createBeneficiary")
    fun createBeneficiaryEHJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateBeneficiriesResponse>
    @POST("eh/validateBeneficiary")
    fun validateBeneficiaryEHJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateBeneficiriesResponse>
    @POST("eh/updateBeneficiary")
    fun updateEHBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateBeneficiriesResponse>
    /**
     * Top countries come from ir/ and decode RemitCountriesResponse. countryList just below is a
     * separate unprefixed endpoint.
     */
    @POST("ir/getTopRemitCountries")
    fun getTopRemitCountriesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<RemitCountriesResponse>
    @POST("countryList")
    fun countriesListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CountriesListResponse>
    /**
     * Saving, listing and deleting customer payment details go through three endpoints that decode
     * CommonResponse, PaymentCostumerList and AddReferralResponse.
     */
    @POST("saveCustomerPaymentDetails")
    fun saveCustomerPaymentDetailsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("saveNonFinTxnData")
    fun saveNonFinTxnDataJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * This deletes through the ir/ path. localBank/deleteBeneficiary and p2pDelete are separate
     * endpoints for the same kind of action.
     */
    @POST("ir/deleteBeneficiary")
    fun deleteBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The reply decodes into GetBankList, a different class from the GetBankListResponse used by
     * the mg/ lookups.
     */
    @POST("localBank/getBankList")
    fun getBankListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankList>
    /**
     * getLookups and ekyc/getLookups both decode GetLookupsResponse, so one model must fit both
     * lookup sets.
     */
    @POST("getLookups")
    fun getLookupsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetLookupsResponse>
    @POST("localBank/getBeneficiaryDetails")
    fun getBeneficiaryDetailsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBeneficiaryDetailsResponse>
    /**
     * storeAreas and ssmAreas share SsmAreasResponse.
     */
    @POST("storeAreas")
    fun getStoreAreasAsync(@Body jsonObject: RequestBody):Deferred<SsmAreasResponse>
    @POST("payment/getBillInformation")
    fun getBillInformationJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * The ekyc/ endpoints return a mix of specific models and bare CommonResponse. Only captureId,
     * initiateEkyc and changeWalletStatus have their own reply classes.
     */
    @POST("ekyc/captureId")
    fun eKycCaptureIdJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EKYCCaptureIdResponse>
    @POST("ekyc/getLookups")
    fun eKycGetLookUpsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetLookupsResponse>
    @POST("ekyc/initiateEkyc")
    fun initiateEKycResponseAsync(@Body jsonObject: RequestBody):Deferred<EKYCInitiateEKycResponse>
    /**
     * Although the method is named with an eKyc prefix, the path has no ekyc/ segment and resolves
     * directly under the base URL.
     */
    @POST("getKycDataById")
    fun eKycGetKycDataByIdJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EKYCGetKycDataByIdResponse>
    @POST("ekyc/resetMpin")
    fun eKycResetMPinJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("ekyc/changeWalletStatus")
    fun eKycChangeWalletStatusJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<EKYCChangeWalletStatusResponse>
    /**
     * ekyc/createMiniWalletCustomer returns only CommonResponse. The unprefixed
     * createMiniWalletCustomer below decodes CreateMiniWalletCustomerResponse, so the two are not
     * substitutes.
     */
    @POST("ekyc/createMiniWalletCustomer")
    fun eKycCreateMiniWalletCustomerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("ekyc/migrateToFullWalletCustomer")
    fun eKycMigrateToFullWalletCustomerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("ekyc/createFullWalletCustomer")
    fun eKycCreateFullWalletCustomerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("createMiniWalletCustomer")
    fun createMiniWalletCustomerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CreateMiniWalletCustomerResponse>
    @POST("MiniWalletKYCData")
    fun getMiniWalletKYCDataJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<MiniWalletKYCDataResponse>
    @POST("ekyc/updatePassportToQid")
    fun eKycUpdatePassportToQidJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * Current promotions and current ICB offers both decode CurrentPromotionResponse. A single
     * promotion by id uses GetIcbPromoByIdResponse.
     */
    @POST("currentPromotions")
    fun currentPromotionJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CurrentPromotionResponse>
    @POST("currentICBOffers")
    fun currentICBOffersJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CurrentPromotionResponse>
    @POST("getIcbPromoById")
    fun getIcbPromoByIdJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetIcbPromoByIdResponse>
    @POST("mg/getCities")
    fun getCitiesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    @POST("mg/getStates")
    fun getStatesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetBankListResponse>
    /**
     * Neither upload call is multipart. Any file content must be encoded by the caller into the
     * single RequestBody, with the media type it chose.
     */
    @POST("getFilesListToUpload")
    fun getFilesListToUploadAsync(@Body jsonObject: RequestBody):Deferred<UploadFilesResp>
    @POST("uploadFile")
    fun uploadFileAsync(@Body jsonObject: RequestBody):Deferred<FileUploadedResp>
    /**
     * The MG and EH additional-info reads both decode GetMGAdditionalInfoResponse, while their two
     * update calls return CommonResponse.
     */
    @POST("getMGAdditionalInfo")
    fun getMGAdditionalInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetMGAdditionalInfoResponse>
    @POST("getEHAdditionalInfo")
    fun getEHAdditionalInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetMGAdditionalInfoResponse>
    @POST("updateMGAdditionalInfo")
    fun updateMGAdditionalInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("updateEHAdditionalInfo")
    fun updateEHAdditionalInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * transactionLimits decodes TransactionLimits, a class named without the Response suffix the
     * other models carry.
     */
    @POST("transactionLimits")
    fun getTransactionLimitsAsync(@Body jsonObject: RequestBody):Deferred<TransactionLimits>
    @POST("getLocationByArea")
    fun getLocationByAreaJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<LocationByAreaResponse>
    @POST("ssmAreas")
    fun ssmAreasJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<SsmAreasResponse>
    /**
     * helpTopic and getHelpCategoryDetails both decode CategoryDescResp. The launch details come
     * from getHelpDetails as HelpAndSupportLaunchResp.
     */
    @POST("getHelpDetails")
    fun getHelpDetailsAsync(@Body jsonObject: RequestBody):Deferred<HelpAndSupportLaunchResp>
    @POST("helpTopic")
    fun getTopicDetailsAsync(@Body jsonObject: RequestBody):Deferred<CategoryDescResp>
    @POST("getHelpCategoryDetails")
    fun getCategoryDetailsAsync(@Body jsonObject: RequestBody):Deferred<CategoryDescResp>
    /**
     * The "getTxnStatus" path is bound twice: here as CommonGetTxnStatusResponse and at
     * cashOutGetVoucherTxnStatusJsonResponseAsync as VoucherTxnStatusResponse. The same reply is
     * read through whichever model the chosen method names.
     */
    @POST("getTxnStatus")
    fun commonGetTxnStatusJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonGetTxnStatusResponse>
    /**
     * Fees come back as TxnFeesResponse. Which transaction they are for is known only from the
     * body.
     */
    @POST("getTxnFees")
    fun getTxnFeesResponseAsync(@Body jsonObject: RequestBody):Deferred<TxnFeesResponse>
    @POST("getAreasForAddress")
    fun getAreasForAddressJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAreasForAddressResponse>
    /**
     * ir/getRemittanceTransactions shares GetRemittanceTransactionResponse with many unrelated
     * lookups.
     */
    @POST("ir/getRemittanceTransactions")
    fun getRemittanceTransactionJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    /**
     * The purpose-with-relationship and purpose-only paths decode the same
     * GetRemittancePurposeRelationshipResponse, as does localBank/remittancePurpose.
     */
    @POST("ir/getRemittancePurposeRelationship")
    fun getRemittancePurposeRelationshipJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittancePurposeRelationshipResponse>
    @POST("ir/getRemittancePurpose")
    fun getRemittancePurposeJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittancePurposeRelationshipResponse>
    /**
     * The receipt is returned as GetAttachmentResponse, the same model used by attachment,
     * transactionStatement and vcTxnStatement.
     */
    @POST("ir/getRemittanceReceipt")
    fun getRemittanceReceiptJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAttachmentResponse>
    @POST("/ir/receiveAgentList")
    fun getReceiveAgentListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CurrencyListResponse>
    @POST(" ir/getTxnStatus")
    fun getTxnStatusJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetTxnStatusResponse>
    @POST(" billPay/getBill")
    fun getBillJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * Despite the localBank prefix in its name, this method posts to the unprefixed generateTxnOtp
     * path.
     */
    @POST("generateTxnOtp")
    fun localBankGenerateOtpJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The currency list shares CurrencyListResponse with the receive-agent list.
     */
    @POST("ir/currencyList")
    fun getCurrencyListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CurrencyListResponse>
    @POST("ir/deliveryOptionList")
    fun getDeliveryOptionListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<DeliveryOptionListResponse>
    /**
     * This is the preAuth half for ir/, decoded into PreAuthResponse like ir/auth.
     */
    @POST("ir/preAuth")
    fun preAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<PreAuthResponse>
    /**
     * Account validation has its own ValidateAccountResponse, unlike beneficiary validation, which
     * uses ValidateBeneficiriesResponse.
     */
    @POST("ir/validateAccount")
    fun validateAccountResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateAccountResponse>
    /**
     * sendMoney and sendMoneyConfirm are two independent endpoints that both decode
     * TransactionPreAuthNAuthResponse. Nothing here ties the second call to the first.
     */
    @POST("localBank/sendMoney")
    fun localBankSendMoneyJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("localBank/sendMoneyConfirm")
    fun localBankSendMoneyConfirmJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("localBank/deleteBeneficiary")
    fun localBankDeleteBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * An email update reports back only through CommonResponse fields.
     */
    @POST("updateEmail")
    fun updateEmailJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("localBank/remittancePurpose")
    fun localRemittancePurposeJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittancePurposeRelationshipResponse>
    @POST("localBank/updateBeneficiary")
    fun localUpdateBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<UpdateBeneficiaryResponse>
    /**
     * The QR data fetched here decodes into GetCustomerQRDataResponse. The processQRData endpoints
     * parse scanned codes into a different model.
     */
    @POST("getCustomerQRData")
    fun getCustomerQRDataJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetCustomerQRDataResponse>
    /**
     * The valteTec list and pending sub-wallet list use GetValteTecListResponse and
     * PendingValteTecListResponse, while updates and processing return CommonResponse.
     */
    @POST("getValteTecList")
    fun getValteTecListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetValteTecListResponse>
    /**
     * The path reads validateAndGetValtetecKycData, while the method name spells the words in
     * another order.
     */
    @POST("validateAndGetValtetecKycData")
    fun getAndValidateValtetecKycJsonResponceAsync(@Body jsonObject: RequestBody):Deferred<GetAndValidateValtetecKYCDataResponse>
    @POST("valteTec/generateOtp")
    fun valtetecGenerateOTPAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * Creating the valteTec customer is the only call here decoding
     * CreateValteTecCustomerResponse.
     */
    @POST("createValteTecCustomer")
    fun createValteTecCustomerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CreateValteTecCustomerResponse>
    @POST("getPendingSubWalletsList")
    fun getPendingSubWalletsListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<PendingValteTecListResponse>
    @POST("updateValteTec")
    fun updateValteTecJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("processPendingValteTec")
    fun processPendingValteTecJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The card withdrawal OTP and updateCardWithDrawalFlag are separate endpoints, both reporting
     * through CommonResponse.
     */
    @POST("generateCardWithDrawalOTP")
    fun generateCardWithDrawalOTPJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * karwa/processQRData, payment/processQRData and payment/processQMPQRData all decode
     * ProcessQRDataResponse, so one model covers every scanned-code reply.
     */
    @POST("karwa/processQRData")
    fun karwaProcessQRDataJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ProcessQRDataResponse>
    /**
     * The karwa auth and preAuth pair both decode TransactionPreAuthNAuthResponse, with no call
     * order enforced here.
     */
    @POST("karwa/auth")
    fun karwaQRAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("karwa/preAuth")
    fun karwaQRPreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("payment/processQRData")
    fun processQRDataJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ProcessQRDataResponse>
    @POST("payment/processQMPQRData")
    fun processQMPQRCodeJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ProcessQRDataResponse>
    @POST("p2p/generateOtp")
    fun walletGenerateOtpJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("tf2/generateOtp")
    fun tf2GenerateOTPAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("dwSalary/generateOtp")
    fun dwSalaryGenerateOtpJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The p2p preAuth and auth calls share TransactionPreAuthNAuthResponse. A caller tells their
     * replies apart only by which method it called.
     */
    @POST("p2p/preAuth")
    fun p2ppreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("p2p/auth")
    fun p2pauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * p2pDelete sits at the root rather than under p2p/, unlike the other p2p endpoints.
     */
    @POST("p2pDelete")
    fun p2pDeleteBeneficiaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The path spelling is what the server receives. The confirm call below uses a matching
     * spelling.
     */
    @POST("fundTranfer")
    fun fundTransferJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("fundTranferConfirm")
    fun fundTranferConfirmJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * Updating a bill-pay schedule returns CommonResponse, whereas adding one can return
     * AddScheduleResponse through topUpBillPayAddScheduleJsonResponseAsync.
     */
    @POST("billPay/updateSchedule")
    fun billPayUpdateScheduleJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The billPay preAuth and auth pair both decode TransactionPreAuthNAuthResponse.
     */
    @POST("billPay/preAuth")
    fun billPayPreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("billPay/auth")
    fun billPayAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * tf2/countries and tf2/countriesForDataBundles decode CommonCountriesResponse, the model the
     * nationality list also uses.
     */
    @POST("tf2/countries")
    fun countriesForOtherJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonCountriesResponse>
    @POST("tf2/countriesForDataBundles")
    fun countriesForDataBundlesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonCountriesResponse>
    /**
     * Airtime top-up countries and tf2/getMsisdnInfo both decode AirTimeTopupCountriesResponse.
     */
    @POST("tf2/airtimeTopupCountries")
    fun airTopupCountriesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<AirTimeTopupCountriesResponse>
    @POST("tf2/countriesServices")
    fun countriesServicesListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CountryServiceListResponse>
    /**
     * tf2 services, products and operators all return GetRemittanceTransactionResponse.
     */
    @POST("tf2/services")
    fun dataBundleServicesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("tf2/products")
    fun productsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("tf2/operators")
    fun operatorJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    /**
     * The bulk salary request returns BulkDwSalaryResponse, while its confirm call returns only
     * CommonResponse fields.
     */
    @POST("bulk/dwSalary")
    fun bulkDwSalaryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<BulkDwSalaryResponse>
    @POST("bulk/dwSalaryConfirm")
    fun bulkDwSalaryconfirmJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * The qnbPg pair mirrors cashInByDCPreAuth and its continue call. The same two models apply:
     * CashInByDCPreAuthResponse for the first step, InitiateCashinByDebitCardResponse for the
     * continue step.
     */
    @POST("qnbPgPreAuthContinue")
    fun qnbPgPreAuthContinueJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<InitiateCashinByDebitCardResponse>
    @POST("qnbPgPreAuth")
    fun qnbPgPreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CashInByDCPreAuthResponse>
    @POST("getCustomerPaymentDetails")
    fun getCustomerPaymentDetailsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<PaymentCostumerList>
    /**
     * A promo check returns CheckPromoForTxnResponse. Amount, code and transaction details go only
     * in the body.
     */
    @POST("offers/checkPromoCodeForTxn")
    fun offersCheckPromoCodeForTxnJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CheckPromoForTxnResponse>
    @POST("cashInByDCPreAuth")
    fun cashInByDCPreAuthResponseJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CashInByDCPreAuthResponse>
    @POST("cashInByDCPreAuthContinue")
    fun cashInByDCPreAuthContinueJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<InitiateCashinByDebitCardResponse>
    /**
     * initiateCashinByDebitCard shares InitiateCashinByDebitCardResponse with both continue
     * endpoints.
     */
    @POST("initiateCashinByDebitCard")
    fun initiateCashinByDebitCardJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<InitiateCashinByDebitCardResponse>
    /**
     * Each card product below has an auth and a preAuth path that decode the same
     * TransactionPreAuthNAuthResponse. A wrong path still decodes into a valid-looking object.
     */
    @POST("dawliCard/auth")
    fun dawliAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("dawliCard/preAuth")
    fun dawliPreauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("passportVoucher/auth")
    fun passportAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("passportVoucher/preAuth")
    fun passportPreauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("halaSmartCard/auth")
    fun halaCardAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("halaSmartCard/preAuth")
    fun halaCardPreauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("flexiCard/auth")
    fun flexiAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("flexiCard/preAuth")
    fun flexiPreauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("easyPay/auth")
    fun easyPayauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("easyPay/preAuth")
    fun easyPaypreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * dwSalary auth and preAuth follow the same two-path pattern. Salary history is a separate
     * endpoint with DwSalaryHistoryResponse.
     */
    @POST("dwSalary/auth")
    fun dwauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("dwSalary/preAuth")
    fun dwpreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("dwSalary/salaryHistory")
    fun dwSalaryHistoryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<DwSalaryHistoryResponse>
    /**
     * topup/auth and topup/preAuth are declared apart, with the add-schedule bindings in between.
     */
    @POST("topup/auth")
    fun topUpAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * The "billPay/addSchedule" path is bound twice, here as AddScheduleResponse and next as
     * CommonResponse. Both send the same request, and only the decoded view differs.
     */
    @POST("billPay/addSchedule")
    fun topUpBillPayAddScheduleJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<AddScheduleResponse>
    @POST("billPay/addSchedule")
    fun billPayAddScheduleJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * Persisting a tf2 scheduled payment reports back through CommonResponse.
     */
    @POST("tf2/persistTf2CustSchdPay")
    fun persistTf2CustSchdlPayJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("topup/preAuth")
    fun topUpPreauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * Top-up services and Hala min/max amounts each have their own model.
     */
    @POST("topupServices")
    fun topupServicesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TopUpServicesResponse>
    @POST("halaTopupMinMaxAmounts")
    fun halaTopupMinMaxAmountsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<HalaTopUpMinMaxResponse>
    /**
     * hala2in1, hala5G and halaVoice each have an auth and preAuth path. All six decode
     * TransactionPreAuthNAuthResponse.
     */
    @POST("hala2in1/auth")
    fun topUpHala2in1AuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("hala2in1/preAuth")
    fun topUpHala2in1PreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("hala5G/auth")
    fun topUpHala5gAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("hala5G/preAuth")
    fun topUpHala5gPreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("halaVoice/auth")
    fun topUpHalaVoiceAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("halaVoice/preAuth")
    fun topUpHalaVoicePreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * The downtime check is decoded into CommonResponse, so any downtime detail must fit its
     * common fields.
     */
    @POST("systemDownTime")
    fun systemDownTimeJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("captureAppRating")
    fun captureAppRatingJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * billPayment and billPaymentConfirm under payment/ are independent calls sharing
     * TransactionPreAuthNAuthResponse.
     */
    @POST("payment/billPayment")
    fun billPaymentJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("payment/billPaymentConfirm")
    fun billPaymentConfirmJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * Popular operators on recent buys, search, recent gift cards, popular vouchers and vouchers
     * by country all decode GetPopularGiftVouchersResponse.
     */
    @POST("dtone/getPopularOperatorsOnRecentBuy")
    fun getPopularOperatorsOnRecentBuyResponseAsync(@Body jsonObject: RequestBody):Deferred<GetPopularGiftVouchersResponse>
    @POST("dtone/operators")
    fun dtoneOperatorJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    /**
     * tf2 open range amount, variable amount and suggested values all decode
     * GetRemittanceTransactionResponse.
     */
    @POST("tf2/openRangeAmount")
    fun tf2OpenRangeAmountAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("tf2/variableAmount")
    fun tfVariableAmountJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("tf2/suggestedValues")
    fun suggestedValuesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("tf2/getMsisdnInfo")
    fun getMsisdnInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<AirTimeTopupCountriesResponse>
    /**
     * stateProvinces has no prefix and resolves directly under the base URL, yet decodes the same
     * model as the tf2 lookups.
     */
    @POST("stateProvinces")
    fun stateProvincesJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    /**
     * tf2 auth and preAuth share TransactionPreAuthNAuthResponse, as with the other two-step
     * products.
     */
    @POST("tf2/auth")
    fun tf2AuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("tf2/preAuth")
    fun tf2preAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * Operator lookup by mobile number reuses GetRemittanceTransactionResponse.
     */
    @POST("tf2/operatorByMobileNumber")
    fun operatorByMobileNumberJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRemittanceTransactionResponse>
    @POST("dataRecharge/shahryHalaDenominations")
    fun shahryHalaDenominationsResponseAsync(@Body jsonObject: RequestBody):Deferred<ShahryHalaDenominationsResponse>
    /**
     * The dataRecharge auth and preAuth pair share one model, separate from the two denomination
     * endpoints under the same prefix.
     */
    @POST("dataRecharge/auth")
    fun dataRechargeAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("dataRecharge/preAuth")
    fun dataRechargePreauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    /**
     * Only two voucher endpoints sit under cashout/. GetVoucherAuth, GetVoucherPreAuth and
     * CancelVoucherTransaction are capitalised root paths, sent exactly as written.
     */
    @POST("cashout/getVoucherList")
    fun cashOutGetVoucherListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetVoucherListResponse>
    /**
     * GetVoucherAuth and GetVoucherPreAuth both decode GetVoucherPreAuthResponse.
     */
    @POST("GetVoucherAuth")
    fun cashOutGetVoucherAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetVoucherPreAuthResponse>
    @POST("getTxnStatus")
    fun cashOutGetVoucherTxnStatusJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<VoucherTxnStatusResponse>
    @POST("cashout/resendVoucherCode")
    fun cashOutResendVoucherCodeJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("CancelVoucherTransaction")
    fun cashOutCancelVoucherTransactionJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("GetVoucherPreAuth")
    fun cashOutGetVoucherPreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetVoucherPreAuthResponse>
    /**
     * The voucher/ endpoints return their own models for details, history, offers, info,
     * redemption and outlets. Purchase and subscription auth steps use
     * TransactionPreAuthNAuthResponse.
     */
    @POST("voucher/getVoucherDetails")
    fun upGetVoucherDetailsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetVoucherDetailsResponse>
    @POST("voucher/getPurchasedOffers")
    fun getUpPurchasedOffersHistoryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<UpPurchasedOffersHistory>
    @POST("voucher/getBuyOffers")
    fun getUpBuyOffersByIdJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<UpBuyOffersById>
    @POST("voucher/purchaseOfferPreAuth")
    fun upVoucherPurchaseOfferPreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("voucher/purchaseOfferAuth")
    fun upVoucherPurchaseOfferAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("voucher/auth")
    fun voucherSubscriptionAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("voucher/preAuth")
    fun voucherSubscriptionPreAuthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<TransactionPreAuthNAuthResponse>
    @POST("voucher/getVoucherInfo")
    fun getUpVoucherInfoJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<UpVoucherInfoResponse>
    @POST("voucher/redeemOffer")
    fun upVoucherRedeemOfferJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<UpVoucherRedeemOfferResponse>
    @POST("voucher/getOutletsByBrandId")
    fun getOutletsByBrandIdJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<UpOutletsByBrandId>
    /**
     * Referral invite updates and validation return CommonResponse, while addReferral returns
     * AddReferralResponse.
     */
    @POST("updateReferralInvite")
    fun updateReferralInviteJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("validateReferral")
    fun validateReferralJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("addReferral")
    fun addReferalAsync(@Body jsonObject: RequestBody):Deferred<AddReferralResponse>
    /**
     * setResetOptOutFlag, changePin through changeMPinAsync, deleteCustomerPaymentDetails and
     * billPay/deleteSchedule all decode AddReferralResponse, alongside addReferral.
     */
    @POST("setResetOptOutFlag")
    fun setResetOptOutFlagAsync(@Body jsonObject: RequestBody):Deferred<AddReferralResponse>
    @POST("changePin")
    fun changeMPinAsync(@Body jsonObject: RequestBody):Deferred<AddReferralResponse>
    /**
     * QMP registration is the only method decoding QmpCustomerRegistrationResponse.
     */
    @POST("qmpCustomerRegistration")
    fun qmpCustomerRegistrationResponseAsync(@Body jsonObject: RequestBody):Deferred<QmpCustomerRegistrationResponse>
    /**
     * Recurring payments come back as RecurringPaymentsModel.
     */
    @POST("billpay/recurringPayments")
    fun getRecurringPaymentsAsync(@Body jsonObject: RequestBody):Deferred<RecurringPaymentsModel>
    @POST("deleteCustomerPaymentDetails")
    fun deleteCustomerPaymentDetailsAsync(@Body jsonObject: RequestBody):Deferred<AddReferralResponse>
    @POST("billPay/deleteSchedule")
    fun deletePaymentAsync(@Body jsonObject: RequestBody):Deferred<AddReferralResponse>
    /**
     * The additional-info check decodes AdditionalInfoRequiredResponse.
     */
    @POST("isAdditionalInfoRequired")
    fun isAdditionalInfoRequiredAsync(@Body jsonObject: RequestBody):Deferred<AdditionalInfoRequiredResponse>
    /**
     * Add unregistered, create, update, delete and validate domestic-worker calls all decode
     * ValidateAndCreateDomesticWorkerResponse.
     */
    @POST("addUnregDw")
    fun addUnregDwJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateAndCreateDomesticWorkerResponse>
    @POST("createDomesticWorker")
    fun createDomesticWorkerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateAndCreateDomesticWorkerResponse>
    @POST("updateDomesticWorker")
    fun updateDomesticWorkerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateAndCreateDomesticWorkerResponse>
    @POST("deleteDomesticWorker")
    fun deleteDomesticWorkerdwauthJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateAndCreateDomesticWorkerResponse>
    @POST("validateDomesticWorker")
    fun validateDomesticWorkerJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateAndCreateDomesticWorkerResponse>
    /**
     * The domestic-worker list and the MSISDN-and-id check each use their own model.
     */
    @POST("getDomesticWorkers")
    fun getDomesticWorkersJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetDomesticWorkerResponse>
    @POST("validateMsisdnIdForDw")
    fun validateMsisdnIdForDwJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<DwValidateMsisdnIdResponse>
    /**
     * MSISDN validation and subscription validation are separate endpoints with separate models.
     */
    @POST("validateMsisdn")
    fun validateMsisdnJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateMsisdnResponse>
    @POST("validateSubscription")
    fun validateSubscriptionJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ValidateSubscriptionResponse>
    /**
     * Card replacement reports back only through CommonResponse fields.
     */
    @POST("cardReplacement")
    fun cardReplacementJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("updateBeneficiaryAdditionalInfo")
    fun updateBeneficiaryAdditionalInfoAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    /**
     * attachment, transactionStatement and vcTxnStatement return GetAttachmentResponse, the
     * receipt model of ir/getRemittanceReceipt.
     */
    @POST("attachment")
    fun getAttachmentFileResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAttachmentResponse>
    @POST("updateCustomerAddnlInfo")
    fun updateCustomerAddnlInfoAsync(@Body jsonObject: RequestBody):Deferred<CommonResponse>
    @POST("transactionStatement")
    fun transactionStatementJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAttachmentResponse>
    @POST("vcTxnStatement")
    fun vcTxnStatementJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetAttachmentResponse>
    /**
     * verifyStatementInquiry and statementInquiry under dtone/ decode two different models.
     */
    @POST("dtone/verifyStatementInquiry")
    fun verifyStatementInquiryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<VerifyStatementInquiryResponse>
    @POST("dtone/statementInquiry")
    fun statementInquiryJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<StatementInquiryResponse>
    /**
     * Recent payment products decode GetRecentPaymentProductsResponse, apart from
     * getRecentPayments.
     */
    @POST("dtone/recentPaymentProducts")
    fun recentPaymentProductsJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRecentPaymentProductsResponse>
    /**
     * The payment and airtime top-up country lists under dtone/ both decode ItuCountriesResponse.
     */
    @POST("dtone/paymentCountriesList")
    fun paymentCountriesListJsonResponseAsync(@Body jsonObject: RequestBody):Deferred<ItuCountriesResponse>
    @POST("dtone/airtimeTopupCountries")
    fun getAirtimeTopupCountriesResponseAsync(@Body jsonObject: RequestBody):Deferred<ItuCountriesResponse>
    @POST("dtone/getGiftVouchersCountries")
    fun getGiftVouchersCountriesResponseAsync(@Body jsonObject: RequestBody):Deferred<GetGiftVouchersCountriesResponse>
    /**
     * Airtime bundle products use ItAirtimeBundleProductsResponse. The recent bundle list at the
     * end uses GetRecentAirtimeBundleListResponse.
     */
    @POST("dtone/getAirtimeBundleProducts")
    fun getAirtimeBundleProductsResponseAsync(@Body jsonObject: RequestBody):Deferred<ItAirtimeBundleProductsResponse>
    /**
     * dtone/getProducts and getGiftVoucherByOpProductId both decode GiftVouchersProductsResponse.
     */
    @POST("dtone/getProducts")
    fun getGiftVouchersProductsResponseAsync(@Body jsonObject: RequestBody):Deferred<GiftVouchersProductsResponse>
    @POST("dtone/searchGiftVouchers")
    fun searchGiftVouchersResponseAsync(@Body jsonObject: RequestBody):Deferred<GetPopularGiftVouchersResponse>
    @POST("dtone/getGiftVoucherByOpProductId")
    fun getGiftVoucherByOpProductIdResponseAsync(@Body jsonObject: RequestBody):Deferred<GiftVouchersProductsResponse>
    /**
     * Product info by id has its own model, GetProductInfoByProductIdResponse.
     */
    @POST("dtone/getProductInfoByProductId")
    fun getProductInfoByProductIdResponseAsync(@Body jsonObject: RequestBody):Deferred<GetProductInfoByProductIdResponse>
    @POST("dtone/getRecentGiftCards")
    fun getRecentGiftCardsResponseAsync(@Body jsonObject: RequestBody):Deferred<GetPopularGiftVouchersResponse>
    @POST("dtone/getPopularGiftVouchers")
    fun getPopularGiftVouchersResponseAsync(@Body jsonObject: RequestBody):Deferred<GetPopularGiftVouchersResponse>
    @POST("dtone/getGiftVouchersByCountry")
    fun getGiftVouchersByCountriesResponseAsync(@Body jsonObject: RequestBody):Deferred<GetPopularGiftVouchersResponse>
    /**
     * The recent airtime bundle list is the last dtone/ endpoint and takes its filters only from
     * the body.
     */
    @POST("dtone/getRecentAirtimeBundleList")
    fun getRecentAirtimeBundleListResponseAsync(@Body jsonObject: RequestBody):Deferred<GetRecentAirtimeBundleListResponse>
}
