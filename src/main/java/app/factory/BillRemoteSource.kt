/*
 * Builds a JSON body from each request's parameter map and passes it to the matching ApiService
 * call. The Deferred from that call is handed back without being awaited, so the caller chooses
 * when to await it and handles any failure at that point.
 */
package app.factory

import qa.ooredoo.omm.data.remote.ApiService
import qa.ooredoo.omm.data.model.responsemodel.*
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.Deferred

class BillRemoteSource(val apiService: ApiService) : app.repository.BillRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    /**
     * Gson's default settings leave out map entries whose value is null, so such a key is never
     * sent. An empty map is sent as the JSON object {}.
     */
    override fun getCustomerTxnLimitByUsecaseJsonResponseAsync(map: HashMap<String, *>): Deferred<GetCustomerTxnLimitByUsecaseResponse> =
        apiService.getCustomerTxnLimitByUsecaseJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getCustomerTxnLimitsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetCustomerTxnLimitsResponse> =
        apiService.getCustomerTxnLimitsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getTransactionLimitsAsync(map: HashMap<String, *>): Deferred<TransactionLimits> =
        apiService.getTransactionLimitsAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
