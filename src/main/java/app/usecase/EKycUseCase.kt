/*
 * Routes an API request type to the matching call on the e-KYC repository, waits for that call's
 * result and returns it untyped, so callers must know which result type each request type
 * produces. Every repository call gets the same parameters map, unchanged. Analytics events skip
 * the repository and go straight to the screen event logger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.EKycApiRepo

class EKycUseCase(errorUtil: ErrorUtil,val eKycApiRepo: EKycApiRepo,val firebaseAnalyticsRepo: ScreenEventLogger):BaseApiUseCase(errorUtil)
{
    override suspend fun performRequest(parameters: HashMap<String, Any>, apiRequestType: ApiRequestType): Any {
      // Only ten request types are handled here; any other type reaches the else branch and ends
      // at the empty-string return below instead of raising an error.
      when(apiRequestType)
      {
          ApiRequestType.EKYCINITIATEEKYC -> return eKycApiRepo.eKycInitiation(parameters).await()
          ApiRequestType.EKYCCAPTUREID -> return eKycApiRepo.eKycCaptureCustomerDetails(parameters).await()
          ApiRequestType.GETKYCDATABYID -> return eKycApiRepo.eKycGetKycDataId(parameters).await()
          ApiRequestType.EKYCGETLOOKUPS -> return eKycApiRepo.getLookUps(parameters).await()
          ApiRequestType.CREATEMINIWALLETCUSTOMER -> return eKycApiRepo.createMiniWalletCustomer(parameters).await()
          ApiRequestType.EKYCCREATEFULLWALLETCUSTOMER -> return eKycApiRepo.createFullWalletCustomer(parameters).await()
          ApiRequestType.EKYCMIGRATETOFULLWALLETCUSTOMER -> return eKycApiRepo.changeWalletType(parameters).await()
          ApiRequestType.EKYCRESETMPIN -> return eKycApiRepo.resetMPinsetup(parameters).await()
          ApiRequestType.EKYCCHANGEWALLETSTATUS -> return eKycApiRepo.changeWalletStatus(parameters).await()
          ApiRequestType.EKYCUPDATEPASSPORTTOQID -> return eKycApiRepo.updatePassportToQid(parameters).await()
          else -> {}
      }
        return ""
    }

    override fun sendEvent(
        action: String?,
        id: String,
        value: String?,
        screenName: String
    ) {
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)

    }

}
