/*
 * Dispatches wallet registration and KYC request types to a single remote source. It covers
 * sub-wallet and mini-wallet account creation, KYC lookups, address areas and remittance purpose
 * data, and each branch awaits the repository's deferred call before returning. Unlisted request
 * types fall through to the else branch without a network call, and sendEvent forwards analytics
 * to the logger.
 */
package app.usecase

import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.SalaryRemoteSource
import app.util.ErrorUtil
import java.util.HashMap

class RegistrationUseCase(
    errorUtil: ErrorUtil,
    private val registrationApiRepo: SalaryRemoteSource,
    private val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {
    override suspend fun performRequest(
        urlParams: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ) =
        when (apiRequestType) {
            ApiRequestType.CREATESUBWALLETCUSTOMER -> {
                registrationApiRepo.createValtetecAcc(urlParams).await()
            }
            // Mini-wallet creation calls createMinWalletAccAsync, a separate method from the
            // valtetec call above.
            ApiRequestType.CREATEMINIWALLETCUSTOMER -> {
                registrationApiRepo.createMinWalletAccAsync(urlParams).await()
            }
            ApiRequestType.MINIWALLETKYCDATA -> {
                registrationApiRepo.getMiniWalletKycDataAsync(urlParams).await()
            }
            ApiRequestType.GETAREASFORADDRESS -> {
                registrationApiRepo.getAreasForAddress(urlParams).await()
            }
            // GETANDVALIDATESUBWALLETKYCDATA maps to getValtetecKYCDetails, the same valtetec
            // naming that sub-wallet creation uses above.
            ApiRequestType.GETANDVALIDATESUBWALLETKYCDATA -> {
                registrationApiRepo.getValtetecKYCDetails(urlParams).await()
            }
            // Unlike the other request types, this enum constant has a lower camel case name and
            // must be referenced exactly as written.
            ApiRequestType.getRemittancePurposeRelationship -> {
                registrationApiRepo.getRemittancePurposeRelationship(urlParams).await()
            }
            else -> ""
        }


    override fun sendEvent(action: String?, id: String, value: String?, screenName: String) =
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)
}
