/*
 * Routes each transaction-limit request type to its own remote-source call and suspends until the
 * result arrives. It also passes analytics events straight through to the screen event logger.
 */
package app.usecase

import app.network.ApiRequestType
import app.repository.BillRemoteSource
import app.util.ErrorUtil
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.factory.ScreenEventLogger

class TransactionLimitsUseCase(
    errorUtil: ErrorUtil,
    val transactionLimitsApiRepo: BillRemoteSource,
    val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    override suspend fun performRequest(
        params: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ): Any? {
        // Each handled type suspends on await() of its own remote call. Any other type returns an
        // empty string, not null, so callers get a non-null value for unsupported types.
        return when (apiRequestType) {
            ApiRequestType.CUSTOMER_TRANSACTION_LIMIT -> transactionLimitsApiRepo.getTransactionLimitsAsync(
                params
            ).await()
            ApiRequestType.GETCUSTOMERTXNLIMITS -> transactionLimitsApiRepo.getCustomerTxnLimitsJsonResponseAsync(
                params
            ).await()
            ApiRequestType.GETCUSTOMERTXNLIMITBYUSECASE -> transactionLimitsApiRepo.getCustomerTxnLimitByUsecaseJsonResponseAsync(
                params
            ).await()
            else -> ""
        }
    }

    /**
     * All four arguments are passed on unchanged.
     */
    override fun sendEvent(
        action: String?,
        id: String,
        featureDescription: String?,
        screenName: String
    ) {
        firebaseAnalyticsRepo.logEvent(
            action,
            id,
            featureDescription,
            screenName
        )
    }
}
