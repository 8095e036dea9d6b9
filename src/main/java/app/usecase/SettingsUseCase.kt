/*
 * Maps three settings request types (touch ID enrolment, reset flag and OTP generation) to the
 * profile remote source, waits for that call and returns its result as Any; every other type
 * returns an empty string. Analytics events go straight to the logger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.ProfileRemoteSource

class SettingsUseCase(errorUtil: ErrorUtil, val settingsRepo: ProfileRemoteSource,val firebaseAnalyticsRepo:
ScreenEventLogger):BaseApiUseCase(errorUtil)
{
    override suspend fun performRequest(parameters: HashMap<String, Any>, apiRequestType: ApiRequestType): Any {
      when(apiRequestType)
      {
          ApiRequestType.ENROLLDEENROLLTOUCHID->return settingsRepo.enrollTouchId(parameters).await()
          ApiRequestType.SETRESETOPTFLAG->return settingsRepo.setResetFlag(parameters).await()
          ApiRequestType.GENERATEOTP->return settingsRepo.generateOtp(parameters).await()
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
        // The logger gets the arguments unchanged, including a null action or value.
        firebaseAnalyticsRepo.logEvent(action, id, value, screenName)
    }

}
