/*
 * Turns the parameter map into a JSON body with Gson and returns the unawaited Deferred from
 * deleteCustomerPaymentDetailsAsync, typed AddReferralResponse. The caller awaits it and handles
 * any failure.
 */
package app.factory

import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse
import qa.ooredoo.omm.data.remote.ApiService

class WorkerRemoteSource(val apiService: ApiService) : app.repository.WorkerRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    override fun deleteCustomerPaymentDetailsAsync(map: HashMap<String, *>): Deferred<AddReferralResponse> =
        apiService.deleteCustomerPaymentDetailsAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
