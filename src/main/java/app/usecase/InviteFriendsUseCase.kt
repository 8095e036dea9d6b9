/*
 * Maps four invite-friends ApiRequestType values to calls on InviteFriendsService's apiService.
 * Each call gets the params map serialized to JSON, and the method awaits the response before
 * returning it. Any other type returns an empty string, and sendEvent passes analytics events to
 * the ScreenEventLogger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.factory.InviteFriendsService
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.InviteFriendsApiRepo
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class InviteFriendsUseCase(
    errorUtil: ErrorUtil,
    val inviteFriendsApiRepo: InviteFriendsApiRepo,
    val firebaseAnalyticsRepo:ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    // Each request serializes the params to JSON and posts them as an application/json body.
    override suspend fun performRequest(params: HashMap<String, Any>, type: ApiRequestType): Any {
        // The injected repository must be an InviteFriendsService at runtime; otherwise each
        // branch's cast throws ClassCastException.
        return when(type) {
            ApiRequestType.VALIDATEMSISDN -> (inviteFriendsApiRepo as InviteFriendsService).run { apiService.validateMsisdnJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.ADDREFERAL -> (inviteFriendsApiRepo as InviteFriendsService).run { apiService.addReferalAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            // GENERATEOTP and VALIDATEREFERRAL are independent calls here. No OTP or referral
            // state is held between them, so their order and any linking values rest with the
            // caller's params.
            ApiRequestType.GENERATEOTP -> (inviteFriendsApiRepo as InviteFriendsService).run { apiService.generateOTPTxnJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.VALIDATEREFERRAL -> (inviteFriendsApiRepo as InviteFriendsService).run { apiService.validateReferralJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }

            else -> ""
        }
    }

    override fun sendEvent(action: String?, id: String, value_type: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action,id,value_type,screenName)
    }


}
