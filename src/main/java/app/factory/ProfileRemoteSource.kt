/*
 * Sends profile requests by serializing each parameter map with Gson into a JSON body. The
 * ApiService Deferred is returned unawaited, leaving the await and any error handling to the
 * caller.
 */
package app.factory

import qa.ooredoo.omm.data.remote.ApiService
import qa.ooredoo.omm.data.model.responsemodel.*
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.Deferred

class ProfileRemoteSource(val apiService: ApiService) : app.repository.ProfileRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    override fun enrollTouchId(map: HashMap<String, *>): Deferred<EnrollResponse> =
        apiService.enrollDeEnrollTouchIdJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun generateOtp(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.generateOTPTxnJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Calls setResetOptOutFlagAsync and decodes into AddReferralResponse, the same type that
     * WorkerRemoteSource's delete call returns.
     */
    override fun setResetFlag(map: HashMap<String, *>): Deferred<AddReferralResponse> =
        apiService.setResetOptOutFlagAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
