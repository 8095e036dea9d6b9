/*
 * Fetches the countries list by awaiting a repository call when performRequest receives
 * COUNTRIESLIST, and forwards screen analytics events to an injected logger.
 */
package app.usecase

import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.CountriesRepository
import app.util.ErrorUtil
import java.util.HashMap

class CountriesUseCase(
    errorUtil: ErrorUtil,
    private val countriesListRepo: CountriesRepository,
    private val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {
    override suspend fun performRequest(
        urlParams: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ) =
        when (apiRequestType) {
            ApiRequestType.COUNTRIESLIST -> {
                // Suspends until the repository's deferred result completes, so the caller gets
                // the finished response rather than a pending one.
                countriesListRepo.countriesList(urlParams).await()
            }
            else -> ""
        }


    override fun sendEvent(action: String?, id: String, value: String?, screenName: String) =
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)
}
