package app.usecase

import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.EKycApiRepo

/**
 * errorUtil is only handed to BaseApiUseCase; this class keeps eKycApiRepo and the logger for its
 * own calls.
 */
class EKycUseCase(errorUtil: ErrorUtil,val eKycApiRepo: EKycApiRepo,val firebaseAnalyticsRepo: ScreenEventLogger):BaseApiUseCase(errorUtil)
{
    /**
     * Each branch suspends on await() until its repository call completes, then returns that
     * result as Any.
     */
    override suspend fun performRequest(parameters: HashMap<String, Any>, apiRequestType: ApiRequestType): Any {
      when(apiRequestType)
      {
          ApiRequestType.EKYC_INITIATION -> return eKycApiRepo.eKycInitiation(parameters).await()
          ApiRequestType.EKYC_CAPTURE_CUSTOMER_DETAILS -> return eKycApiRepo.eKycCaptureCustomerDetails(parameters).await()
          ApiRequestType.EKYC_GET_KYC_DATA_BY_ID -> return eKycApiRepo.eKycGetKycDataId(parameters).await()
          ApiRequestType.GET_LOOK_UPS -> return eKycApiRepo.getLookUps(parameters).await()
          ApiRequestType.CREATE_MINI_WALLET_CUSTOMER -> return eKycApiRepo.createMiniWalletCustomer(parameters).await()
          ApiRequestType.CREATE_FULL_WALLET_CUSTOMER -> return eKycApiRepo.createFullWalletCustomer(parameters).await()
          // The request type and the repository method names differ here and at the next line, so
          // search by the method name.
          ApiRequestType.MIGRATE_TO_FULL_WALLET -> return eKycApiRepo.changeWalletType(parameters).await()
          ApiRequestType.RESET_WALLET_M_PIN -> return eKycApiRepo.resetMPinsetup(parameters).await()
          ApiRequestType.CHANGE_WALLET_STATUS -> return eKycApiRepo.changeWalletStatus(parameters).await()
          ApiRequestType.UPDATE_PASSPORT_TO_QID -> return eKycApiRepo.updatePassportToQid(parameters).await()
          else -> {}
      }
        // Any request type not listed above ends here and returns an empty String, not an error.
        return ""
    }

    override fun sendEvent(
        action: String,
        id: String,
        value: String?,
        screenName: String
    ) {
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)

    }

}
