/*
 * Deletes a customer's saved payment details through a remote source, the only request type
 * handled here, and passes analytics events to the logger.
 */
package app.usecase

import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.WorkerRemoteSource
import app.util.ErrorUtil
import java.util.HashMap

class SavedPaymentsUseCase(
    errorUtil: ErrorUtil,
    private val savedPaymentsRepo: WorkerRemoteSource,
    private val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {
    override suspend fun performRequest(
        urlParams: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ) =
        when (apiRequestType) {
            // Any other request type reaches the else branch and makes no network call, so a new
            // saved-payment endpoint needs its own branch here.
            ApiRequestType.DELETESAVEDPAYMENTS -> {
                savedPaymentsRepo.deleteCustomerPaymentDetailsAsync(
                    urlParams
                ).await()
            }
            else -> ""
        }

    override fun sendEvent(action: String?, id: String, value: String?, screenName: String) =
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)
}
