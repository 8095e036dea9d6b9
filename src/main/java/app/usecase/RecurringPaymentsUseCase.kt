/*
 * Fetches recurring payments or deletes one by mapping the request type to a repository method and
 * awaiting its deferred result. Analytics events pass straight to the injected logger.
 */
package app.usecase

import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.RecurringPaymentsApiRepo
import app.util.ErrorUtil
import java.util.HashMap

class RecurringPaymentsUseCase(
    errorUtil: ErrorUtil,
    private val recurringPaymentsRepo: RecurringPaymentsApiRepo,
    private val firebaseAnalyticsRepo: ScreenEventLogger
) :
    BaseApiUseCase(errorUtil) {
    override suspend fun performRequest(
        urlParams: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ) =
        when (apiRequestType) {
            ApiRequestType.RECURRINGPAYMENTS -> {
                recurringPaymentsRepo.getRecurringPaymentsAsync(
                    urlParams
                ).await()
            }
            // Which payment is removed depends only on what the caller placed in urlParams,
            // because this class adds no keys of its own.
            ApiRequestType.DELETERECURRINGPAYMENT -> {
                recurringPaymentsRepo.deletePaymentAsync(
                    urlParams
                ).await()
            }
            else -> ""
        }


    override fun sendEvent(action: String?, id: String, value: String?, screenName: String) =
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)
}
