/*
 * Routes wallet requests for transaction history, statements, and card withdrawal and replacement
 * to the wallet repository. Each call gets the caller's map, is awaited, and its reply is returned
 * as Any; analytics go to the screen event logger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.repository.WalletApiRepo
import app.util.ErrorUtil
import qa.ooredoo.omm.domain.base.BaseApiUseCase

class WalletUseCase(errorUtil: ErrorUtil, private val walletApiRepo: WalletApiRepo, private val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    override suspend fun performRequest(map: HashMap<String, Any>, requestType: ApiRequestType): Any {
        // Request types not listed here, including ones the other use cases handle, return an
        // empty string.
        val response = when (requestType) {
            ApiRequestType.GETTXNHISTORYUSECASES -> walletApiRepo.getTxnHistoryUseCasesJsonResponse(map).await()
            ApiRequestType.FETCH_TXN_HISTORY_DATE -> walletApiRepo.getTxnHistoryJsonResponse(map).await()
            ApiRequestType.FETCH_TXN_STATEMENT -> walletApiRepo.transactionStatementJsonResponse(map).await()
            ApiRequestType.CARDREPLACEMENT -> walletApiRepo.cardReplacementJsonResponse(map).await()
            ApiRequestType.UPDATECARDWITHDRAWALFLAG -> walletApiRepo.updateCardWithDrawalFlagJsonResponse(map).await()
            ApiRequestType.GENERATECARDWITHDRAWALOTP -> walletApiRepo.generateCardWithDrawalOTPJsonResponse(map).await()
            else -> ""
        }
        return response
    }
    /**
     * Passes all four arguments to the logger unchanged.
     */
    override fun sendEvent(action: String?, id: String, detail: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, detail, screenName)
    }
}
