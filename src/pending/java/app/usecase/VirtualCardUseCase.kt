package app.usecase

import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.repository.CustomerRemoteSource
import app.util.ErrorUtil
import qa.ooredoo.omm.domain.base.BaseApiUseCase

class VirtualCardUseCase(errorUtil: ErrorUtil,
                         private val virtualCardApiRepo: CustomerRemoteSource,
                         private val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    /**
     * Each request type maps to exactly one remote call on virtualCardApiRepo, and the map is
     * handed to that call unchanged as its parameters.
     */
    override suspend fun performRequest(map: HashMap<String,Any?>, requestType: ApiRequestType): Any{
        val response = when(requestType){
            ApiRequestType.GET_TXN_MIN_MAX_AMOUNTS -> virtualCardApiRepo.getTxnMinMaxAmountsJsonResponse(map).await()
            ApiRequestType.GET_ALL_VC -> virtualCardApiRepo.getAllVCJsonResponse(map).await()
            ApiRequestType.FUND_TRANSFER -> virtualCardApiRepo.fundTransferJsonResponse(map).await()
            ApiRequestType.CONFIRM_FUND_TRANSFER -> virtualCardApiRepo.fundTranferConfirmJsonResponse(map).await()
            ApiRequestType.ACTIVATE_VC -> virtualCardApiRepo.activateVCJsonResponse(map).await()
            ApiRequestType.STOP_VC -> virtualCardApiRepo.stopVCJsonResponse(map).await()
            ApiRequestType.GET_VIRTUAL_CARD_MINI_STATEMENT -> virtualCardApiRepo.getVirtualCardMiniStatementJsonResponse(map).await()
            ApiRequestType.FETCH_VC -> virtualCardApiRepo.fetchVCJsonResponse(map).await()
            ApiRequestType.VC_TXN_STATEMENT -> virtualCardApiRepo.vcTxnStatementJsonResponse(map).await()
            ApiRequestType.RENEW_VC -> virtualCardApiRepo.renewVCJsonResponse(map).await()
            ApiRequestType.TERMINATE_VC -> virtualCardApiRepo.terminateVCJsonResponse(map).await()
            ApiRequestType.GET_ISSUE_NEW_VC -> virtualCardApiRepo.issueNewVCJsonResponse(map).await()
            ApiRequestType.ISSUE_NEW_VC_TXN -> virtualCardApiRepo.issueNewVCTxnJsonResponse(map).await()
            ApiRequestType.ISSUE_NEW_VC_TXN_CONFIRM -> virtualCardApiRepo.issueNewVCTxnConfirmJsonResponse(map).await()
            else -> ""
        }
        // Any request type not listed above yields an empty string instead of an error, so a type
        // routed here by mistake reaches the caller as "".
        return response
    }
    /**
     * Events are forwarded to the logger as given, with no filtering or renaming here.
     */
    override fun sendEvent(action: String, id: String, detail: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, detail, screenName)
    }
}
