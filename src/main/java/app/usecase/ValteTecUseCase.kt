/*
 * Sends twelve sub-wallet request types to the schedule remote source, suspending on each call's
 * await and returning the result as Any, with the parameters map passed through untouched.
 * Unlisted types return an empty string rather than failing. Event logging goes directly to the
 * logger without touching the repository.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.ScheduleRemoteSource

class ValteTecUseCase(errorUtil: ErrorUtil,val valteTecApiRepo: ScheduleRemoteSource,val firebaseAnalyticsRepo: ScreenEventLogger):BaseApiUseCase(errorUtil){

    override suspend fun performRequest(parameters: HashMap<String, Any>, apiRequestType: ApiRequestType): Any {
        // Each branch returns directly, so a listed type makes exactly one repository call and any
        // other type makes none.
        when(apiRequestType)
        {

            //  getPendingSubWalletsListJsonResponseAsync
            ApiRequestType.GET_PENDING_VALTETEC_LIST -> return valteTecApiRepo.getPendingSubWalletsList(parameters).await()
            ApiRequestType.CREATESUBWALLETCUSTOMER -> return valteTecApiRepo.createValteTecCustomer(parameters).await()
            ApiRequestType.GETANDVALIDATESUBWALLETKYCDATA -> return valteTecApiRepo.getAndValidateWalletKyc(parameters).await()
            ApiRequestType.GET_REMITTANCE_PURPOSE_RELATIONSHIP -> return valteTecApiRepo.getRemittancePurposeRelationship(parameters).await()
            ApiRequestType.WALLETINFO -> return valteTecApiRepo.getWalletInfo(parameters).await()
            ApiRequestType.FETCH_TRANSACTION_LIMIT->  return valteTecApiRepo.getTransactionLimits(parameters).await()
            ApiRequestType.GETSUBWALLETLIST -> return valteTecApiRepo.getValteTecList(parameters).await()
            ApiRequestType.UPDATESUBWALLET -> return valteTecApiRepo.UpdateValteTec(parameters).await()
            ApiRequestType.GETCHILDINFOLIST -> return valteTecApiRepo.getChildInfoList(parameters).await()
            ApiRequestType.PROCESSPENDINGSUBWALLET -> return valteTecApiRepo.processPendingList(parameters).await()
            ApiRequestType.SUBWALLETGENERATEOTP -> return valteTecApiRepo.valtetecGenerateOTPAsync(parameters).await()
            ApiRequestType.GET_SUB_WALLET_ATTACHMENTS -> return valteTecApiRepo.getAttachmentFileResponse(parameters).await()
            else -> {}


        }
        // Reached only when the request type matched no branch above.
        return ""
    }

    override fun sendEvent(
        action: String?,
        id: String,
        value: String?,
        screenName: String
    ) {
        // The logger gets the arguments unchanged, and a null action or value is allowed.
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)

    }

}
