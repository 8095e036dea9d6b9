/*
 * Implements the data bundle repository by turning each parameter map into a JSON body and
 * returning the unawaited Deferred from the matching ApiService call. Both requests decode into
 * GetRemittanceTransactionResponse.
 */
package app.factory

import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.data.remote.ApiService

class ReportRemoteSource(val apiService: ApiService) : app.repository.DataBundleApiRepo {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    /**
     * The operator and product calls take separate maps, and nothing here links them; any order
     * between them is up to the caller.
     */
    override fun dtoneOperatorJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse> =
        apiService.dtoneOperatorJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun productsJsonResponseAsync(map: HashMap<String, *>): Deferred<GetRemittanceTransactionResponse> =
        apiService.productsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
