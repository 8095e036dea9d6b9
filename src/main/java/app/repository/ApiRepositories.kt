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
interface AmlRepository
interface CashInOutApiRepo
interface ChangeMPinRepository
interface CommonApiRepository
interface GiftVouchersApiRepo
interface HelpAndSupportApiRepo
interface HomeApiRepo
interface InternationalTopUpApiRepo
interface InviteFriendsApiRepo
interface KarwaQrApiRepo
interface LocalTransferApiRepo
interface LocateSsmApiRepo
interface LoginApiRepo
interface NotificationApiRepo
interface P2PApiRepo
interface TopUpApiRepo
interface BillRemoteSource {
    fun getCustomerTxnLimitByUsecaseJsonResponseAsync(map: HashMap<String, *>): Deferred<GetCustomerTxnLimitByUsecaseResponse>
    fun getCustomerTxnLimitsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetCustomerTxnLimitsResponse>
    fun getTransactionLimitsAsync(map: HashMap<String, *>): Deferred<TransactionLimits>
}
interface CustomerRemoteSource {
    fun activateVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse>
    fun fetchVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse>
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
interface DataBundleApiRepo
interface PaymentRemoteSource
interface ProfileRemoteSource {
    fun enrollTouchId(map: HashMap<String, *>): Deferred<EnrollResponse>
    fun generateOtp(map: HashMap<String, *>): Deferred<CommonResponse>
    fun setResetFlag(map: HashMap<String, *>): Deferred<AddReferralResponse>
}
interface SalaryRemoteSource
interface ScheduleRemoteSource
interface WorkerRemoteSource
interface WalletApiRepo {
    fun cardReplacementJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse>
    fun generateCardWithDrawalOTPJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse>
    fun getTxnHistoryJsonResponse(map: HashMap<String, *>): Deferred<GetTxnHistoryResponse>
    fun getTxnHistoryUseCasesJsonResponse(map: HashMap<String, *>): Deferred<GetTxnHistoryUseCasesResponse>
    fun transactionStatementJsonResponse(map: HashMap<String, *>): Deferred<GetAttachmentResponse>
    fun updateCardWithDrawalFlagJsonResponse(map: HashMap<String, *>): Deferred<CommonResponse>
}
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
