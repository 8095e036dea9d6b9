/*
 * Routes virtual card requests to the customer remote source: performRequest maps each supported
 * ApiRequestType to one repository call, passes the caller's map through unchanged, awaits the
 * reply and returns it untyped. Analytics calls are forwarded to the screen event logger.
 */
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

    override suspend fun performRequest(map: HashMap<String, Any>, requestType: ApiRequestType): Any{
        // The result is typed Any because each branch returns whatever its repository call yields,
        // and unlisted request types return an empty string instead of failing.
        val response = when(requestType){
            ApiRequestType.GETTXNMINMAXAMOUNTS -> virtualCardApiRepo.getTxnMinMaxAmountsJsonResponse(map).await()
            ApiRequestType.GETALLVIRTUALCARD -> virtualCardApiRepo.getAllVCJsonResponse(map).await()
            // Fund transfer and its confirmation are separate request types, and this class keeps
            // no state between them, so any data linking the two must travel in the map.
            ApiRequestType.FUNDTRASFERVC -> virtualCardApiRepo.fundTransferJsonResponse(map).await()
            ApiRequestType.FUNDTRASFERCONFIRMVC -> virtualCardApiRepo.fundTranferConfirmJsonResponse(map).await()
            ApiRequestType.ACTIVATE_VC -> virtualCardApiRepo.activateVCJsonResponse(map).await()
            ApiRequestType.DISABLEVC -> virtualCardApiRepo.stopVCJsonResponse(map).await()
            ApiRequestType.GET_VIRTUAL_CARD_MINI_STATEMENT -> virtualCardApiRepo.getVirtualCardMiniStatementJsonResponse(map).await()
            ApiRequestType.FETCHVC -> virtualCardApiRepo.fetchVCJsonResponse(map).await()
            ApiRequestType.VCTRANSACTIONSTATEMENT -> virtualCardApiRepo.vcTxnStatementJsonResponse(map).await()
            ApiRequestType.RENEWVC -> virtualCardApiRepo.renewVCJsonResponse(map).await()
            ApiRequestType.TERMINATEVC -> virtualCardApiRepo.terminateVCJsonResponse(map).await()
            ApiRequestType.GET_ISSUE_NEW_VC -> virtualCardApiRepo.issueNewVCJsonResponse(map).await()
            ApiRequestType.ISSUENEWVCTXN -> virtualCardApiRepo.issueNewVCTxnJsonResponse(map).await()
            ApiRequestType.ISSUENEWVCTXNCONFIRM -> virtualCardApiRepo.issueNewVCTxnConfirmJsonResponse(map).await()
            else -> ""
        }
        return response
    }
    /**
     * Forwards all arguments unchanged, including a null action or detail.
     */
    override fun sendEvent(action: String?, id: String, detail: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, detail, screenName)
    }
}
