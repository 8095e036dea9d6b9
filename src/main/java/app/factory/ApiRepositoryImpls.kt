/*
 * Turns a request map into an HTTP body and passes it to the ApiService endpoint that a repository
 * interface method stands for. Each class is built around one ApiService and keeps its own Gson.
 * Each override in these classes serializes the HashMap to a JSON object with that Gson, wraps the
 * text as an OkHttp RequestBody of type application/json, and returns the Deferred from the
 * matching ApiService method unchanged. No class holds request state between calls, so the methods
 * can be called in any order, and the response types are whatever the ApiService methods declare.
 */
package app.factory

import com.google.gson.Gson
import qa.ooredoo.omm.data.remote.ApiService
import qa.ooredoo.omm.data.model.responsemodel.*
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.Deferred

/*
 * The repository implementations the use cases cast to: each holds the ApiService it posts through
 * and the Gson that turns a request map into the JSON body.
 */

class RemoteApiHolder(val apiService: ApiService) : app.repository.CommonApiRepository {
    /**
     * There is one Gson per repository instance. Gson keeps no per-call state, so concurrent
     * requests through this holder can share it.
     */
    val gson: Gson = Gson()
}

class LoginApiRepoImpl(val apiService: ApiService) : app.repository.LoginApiRepo {
    val gson: Gson = Gson()
}

class HomeRemote(val apiService: ApiService) : app.repository.HomeApiRepo {
    val gson: Gson = Gson()
}

class NotificationApiRepoImpl(val apiService: ApiService) : app.repository.NotificationApiRepo {
    val gson: Gson = Gson()
}

class RecurringPaymentsApiRepoImpl(val apiService: ApiService) : app.repository.RecurringPaymentsApiRepo {
    val gson: Gson = Gson()

    /**
     * The map becomes the whole body. With default Gson settings, a map of "a" to 1 and "b" to
     * null serializes to {"a":1}, because null entries are dropped, and an empty map serializes to
     * {}. Keys come out in HashMap iteration order, not insertion order. The media type has no
     * charset, so OkHttp encodes the text as UTF-8 and adds charset=utf-8 to the content type.
     */
    override fun getRecurringPaymentsAsync(map: HashMap<String, *>): Deferred<RecurringPaymentsModel> =
        apiService.getRecurringPaymentsAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Deleting a payment answers with AddReferralResponse, the type the ApiService method
     * declares, not one named after recurring payments.
     */
    override fun deletePaymentAsync(map: HashMap<String, *>): Deferred<AddReferralResponse> =
        apiService.deletePaymentAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

class P2PApiRepoImpl(val apiService: ApiService) : app.repository.P2PApiRepo {
    val gson: Gson = Gson()
}

class CashInOutApiRepoImpl(val apiService: ApiService) : app.repository.CashInOutApiRepo {
    val gson: Gson = Gson()
}

class GiftVouchersRemote(val apiService: ApiService) : app.repository.GiftVouchersApiRepo {
    val gson: Gson = Gson()
}

class HelpAndSupportRemote(val apiService: ApiService) : app.repository.HelpAndSupportApiRepo {
    val gson: Gson = Gson()
}

/**
 * This class and the next two name their ApiService api instead of apiService, so code that
 * reaches the field from outside must use that name.
 */
class AmlRepositoryImpl(val api: ApiService) : app.repository.AmlRepository {
    val gson: Gson = Gson()
}

class ChangeMPinRepositoryImpl(val api: ApiService) : app.repository.ChangeMPinRepository {
    val gson: Gson = Gson()
}

class UrbanPointRepositoryImpl(val api: ApiService) : app.repository.AccountRemoteSource {
    val gson: Gson = Gson()
}

/**
 * In this class and the four after it the Gson is named jsonSerializer. It does the same job as
 * gson elsewhere.
 */
class InternationalTopUpService(val apiService: ApiService) : app.repository.InternationalTopUpApiRepo {
    val jsonSerializer: Gson = Gson()
}

class InviteFriendsService(val apiService: ApiService) : app.repository.InviteFriendsApiRepo {
    val jsonSerializer: Gson = Gson()
}

class KarwaQrService(val apiService: ApiService) : app.repository.KarwaQrApiRepo {
    val jsonSerializer: Gson = Gson()

    /**
     * Posts to its own endpoint, separate from QrCodeApiRepoImpl's processQRDataApi. Both return
     * ProcessQRDataResponse, so callers can read either result the same way.
     */
    override fun karwaProcessQRDataJsonResponseAsync(map: HashMap<String, *>): Deferred<ProcessQRDataResponse> =
        apiService.karwaProcessQRDataJsonResponseAsync(jsonSerializer.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

class LocalTransferService(val apiService: ApiService) : app.repository.LocalTransferApiRepo {
    val jsonSerializer: Gson = Gson()
}

class LocateSsmService(val apiService: ApiService) : app.repository.LocateSsmApiRepo {
    val jsonSerializer: Gson = Gson()
}

class WalletApiRepoImpl(val apiService: ApiService) : app.repository.WalletApiRepo {
    val gson: Gson = Gson()

    /**
     * Method names in this class drop the Async suffix. Each still returns the Deferred from the
     * Async endpoint, and the result only arrives through await.
     */
    override fun cardReplacementJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.cardReplacementJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun generateCardWithDrawalOTPJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.generateCardWithDrawalOTPJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The plain history and its use-cases list go to two endpoints with different response types,
     * so a caller that wants both makes two posts.
     */
    override fun getTxnHistoryJsonResponse(map: HashMap<String, *>): Deferred<GetTxnHistoryResponse> =
        apiService.getTxnHistoryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getTxnHistoryUseCasesJsonResponse(map: HashMap<String, *>): Deferred<GetTxnHistoryUseCasesResponse> =
        apiService.getTxnHistoryUseCasesJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The statement endpoint answers with a GetAttachmentResponse, not a history type.
     */
    override fun transactionStatementJsonResponse(map: HashMap<String, *>): Deferred<GetAttachmentResponse> =
        apiService.transactionStatementJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun updateCardWithDrawalFlagJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.updateCardWithDrawalFlagJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

class EKycApiRepoImpl(val apiService: ApiService) : app.repository.EKycApiRepo {
    val gson: Gson = Gson()

    override fun changeWalletStatus(map: HashMap<String, *>): Deferred<EKYCChangeWalletStatusResponse> =
        apiService.eKycChangeWalletStatusJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Posts to the migrate-to-full-wallet endpoint, not to one named after the wallet type.
     * Renaming either side means checking the other.
     */
    override fun changeWalletType(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.eKycMigrateToFullWalletCustomerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Full-wallet and mini-wallet creation post to separate endpoints. Only the mini path has its
     * own response type; this one returns CommonResponse.
     */
    override fun createFullWalletCustomer(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.eKycCreateFullWalletCustomerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun createMiniWalletCustomer(map: HashMap<String, *>): Deferred<CreateMiniWalletCustomerResponse> =
        apiService.createMiniWalletCustomerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Despite the customer-details name, the body goes to the capture-ID endpoint and comes back
     * as EKYCCaptureIdResponse.
     */
    override fun eKycCaptureCustomerDetails(map: HashMap<String, *>): Deferred<EKYCCaptureIdResponse> =
        apiService.eKycCaptureIdJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun eKycGetKycDataId(map: HashMap<String, *>): Deferred<EKYCGetKycDataByIdResponse> =
        apiService.eKycGetKycDataByIdJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The ApiService name of the initiation endpoint has neither the eKyc prefix nor JsonResponse,
     * unlike the methods around it.
     */
    override fun eKycInitiation(map: HashMap<String, *>): Deferred<EKYCInitiateEKycResponse> =
        apiService.initiateEKycResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getLookUps(map: HashMap<String, *>): Deferred<GetLookupsResponse> =
        apiService.eKycGetLookUpsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The reset posts to the eKYC reset endpoint and returns CommonResponse, like changeWalletType
     * and updatePassportToQid.
     */
    override fun resetMPinsetup(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.eKycResetMPinJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun updatePassportToQid(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.eKycUpdatePassportToQidJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

/**
 * Domestic-worker endpoints. Each override returns the Deferred of its declared type and does not
 * retry or inspect the response.
 */
class PaySalaryApiRepoImpl(val apiService: ApiService) : app.repository.PaySalaryApiRepo {
    val gson: Gson = Gson()

    /**
     * Adding an unregistered worker shares ValidateAndCreateDomesticWorkerResponse with create,
     * delete, update and validate, so callers can handle all five results through one type.
     */
    override fun addUnregDwJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse> =
        apiService.addUnregDwJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The bulk salary post and its confirm post are separate calls with different response types.
     * This class keeps nothing between them, so the caller must put into the confirm map whatever
     * it needs from the first result.
     */
    override fun bulkDwSalaryJsonResponseAsync(map: HashMap<String, *>): Deferred<BulkDwSalaryResponse> =
        apiService.bulkDwSalaryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun bulkDwSalaryconfirmJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.bulkDwSalaryconfirmJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun createDomesticWorkerJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse> =
        apiService.createDomesticWorkerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun deleteDomesticWorkerdwauthJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse> =
        apiService.deleteDomesticWorkerdwauthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun dwSalaryGenerateOtpJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.dwSalaryGenerateOtpJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun dwSalaryHistoryJsonResponseAsync(map: HashMap<String, *>): Deferred<DwSalaryHistoryResponse> =
        apiService.dwSalaryHistoryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Pre-auth and auth both return TransactionPreAuthNAuthResponse. The class does not order
     * them, so the caller sets the sequence.
     */
    override fun dwauthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.dwauthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun dwpreAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.dwpreAuthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getDomesticWorkersJsonResponseAsync(map: HashMap<String, *>): Deferred<GetDomesticWorkerResponse> =
        apiService.getDomesticWorkersJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun updateDomesticWorkerJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse> =
        apiService.updateDomesticWorkerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun validateDomesticWorkerJsonResponseAsync(map: HashMap<String, *>): Deferred<ValidateAndCreateDomesticWorkerResponse> =
        apiService.validateDomesticWorkerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun validateMsisdnIdForDwJsonResponseAsync(map: HashMap<String, *>): Deferred<DwValidateMsisdnIdResponse> =
        apiService.validateMsisdnIdForDwJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

class CountriesRepositoryImpl(val apiService: ApiService) : app.repository.CountriesRepository {
    val gson: Gson = Gson()

    /**
     * Returns CountriesListResponse. The payment-countries and top-remit-countries methods use
     * other endpoints and other types.
     */
    override fun countriesList(map: HashMap<String, *>): Deferred<CountriesListResponse> =
        apiService.countriesListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

class FxRateApiRepoImpl(val apiService: ApiService) : app.repository.FxRateApiRepo {
    val gson: Gson = Gson()

    override fun getTopRemitCountriesJsonResponse(map: HashMap<String, *>): Deferred<RemitCountriesResponse> =
        apiService.getTopRemitCountriesJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

class QrCodeApiRepoImpl(val apiService: ApiService) : app.repository.QrCodeApiRepo {
    val gson: Gson = Gson()

    /**
     * Fetching the customer's QR data and processing a scanned code go to separate endpoints.
     * processQRDataApi and processQMPQRCodeJsonResponseAsync both answer with
     * ProcessQRDataResponse.
     */
    override fun getCustomerQRDataApi(map: HashMap<String, *>): Deferred<GetCustomerQRDataResponse> =
        apiService.getCustomerQRDataJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun processQRDataApi(map: HashMap<String, *>): Deferred<ProcessQRDataResponse> =
        apiService.processQRDataJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun processQMPQRCodeJsonResponseAsync(map: HashMap<String, *>): Deferred<ProcessQRDataResponse> =
        apiService.processQMPQRCodeJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}

class PaymentApiRepoImpl(val apiService: ApiService) : app.repository.PaymentApiRepo {
    val gson: Gson = Gson()

    /**
     * The variable-amount and open-range-amount posts both return
     * GetRemittanceTransactionResponse, so their results can be read the same way.
     */
    override fun tfVariableAmountJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse> =
        apiService.tfVariableAmountJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getCustomerPaymentDetailsJsonResponseAsync(map: HashMap<String, *>): Deferred<PaymentCostumerList> =
        apiService.getCustomerPaymentDetailsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun saveCustomerPaymentDetailsJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.saveCustomerPaymentDetailsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Bill information, bill pre-auth and auth, get bill, both voucher subscription steps, and
     * bill payment with its confirm all share TransactionPreAuthNAuthResponse. The type alone does
     * not tell which step produced a result.
     */
    override fun getBillInformationJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.getBillInformationJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun billPayPreAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.billPayPreAuthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun billPayAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.billPayAuthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun tf2OpenRangeAmountAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse> =
        apiService.tf2OpenRangeAmountAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun recentPaymentProductsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRecentPaymentProductsResponse> =
        apiService.recentPaymentProductsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getBillJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.getBillJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun recentPaymentsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRecentPaymentsResponse> =
        apiService.recentPaymentsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Payment countries come back as ItuCountriesResponse, not the CountriesListResponse of
     * CountriesRepositoryImpl.
     */
    override fun paymentCountriesListJsonResponseAsync(map: HashMap<String, *>): Deferred<ItuCountriesResponse> =
        apiService.paymentCountriesListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Statement verification and statement inquiry post to separate endpoints with separate types.
     * Nothing links them here, so the caller passes the inquiry whatever it needs from
     * verification.
     */
    override fun verifyStatementInquiryJsonResponseAsync(map: HashMap<String, *>): Deferred<VerifyStatementInquiryResponse> =
        apiService.verifyStatementInquiryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun statementInquiryJsonResponseAsync(map: HashMap<String, *>): Deferred<StatementInquiryResponse> =
        apiService.statementInquiryJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun voucherSubscriptionAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.voucherSubscriptionAuthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun voucherSubscriptionPreAuthJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.voucherSubscriptionPreAuthJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getAllMerchantsJsonResponseAsync(map: HashMap<String, *>): Deferred<MerchantsResponse> =
        apiService.getAllMerchantsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun countriesServicesListJsonResponseAsync(map: HashMap<String, *>): Deferred<CountryServiceListResponse> =
        apiService.countriesServicesListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Adding a schedule answers with CommonResponse only.
     */
    override fun billPayAddScheduleJsonResponseAsync(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.billPayAddScheduleJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun billPaymentJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.billPaymentJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Builds the body exactly as the other methods do, so any change to the media type or the Gson
     * settings has to be repeated in every method of the file.
     */
    override fun billPaymentConfirmJsonResponseAsync(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.billPaymentConfirmJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
