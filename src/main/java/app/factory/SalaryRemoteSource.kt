/*
 * Sends the salary repository's account creation, KYC and address requests. Each method serializes
 * the parameter map with Gson into an application/json body and returns the ApiService Deferred
 * without awaiting it. The instance holds only the Gson and the ApiService, so calls are
 * independent, and the caller awaits each result and handles its failures.
 */
package app.factory

import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.data.model.responsemodel.*
import qa.ooredoo.omm.data.remote.ApiService

class SalaryRemoteSource(val apiService: ApiService) : app.repository.SalaryRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    /**
     * Posts to createValteTecCustomerJsonResponseAsync, the same ApiService call that
     * ScheduleRemoteSource.createValteTecCustomer uses. The same map therefore yields the same
     * request from either source.
     */
    override fun createValtetecAcc(map: HashMap<String, *>): Deferred<CreateValteTecCustomerResponse> =
        apiService.createValteTecCustomerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun createMinWalletAccAsync(map: HashMap<String, *>): Deferred<CreateMiniWalletCustomerResponse> =
        apiService.createMiniWalletCustomerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getMiniWalletKycDataAsync(map: HashMap<String, *>): Deferred<MiniWalletKYCDataResponse> =
        apiService.getMiniWalletKYCDataJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getAreasForAddress(map: HashMap<String, *>): Deferred<GetAreasForAddressResponse> =
        apiService.getAreasForAddressJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Calls getAndValidateValtetecKycJsonResponceAsync, which
     * ScheduleRemoteSource.getAndValidateWalletKyc also calls.
     */
    override fun getValtetecKYCDetails(map: HashMap<String, *>): Deferred<GetAndValidateValtetecKYCDataResponse> =
        apiService.getAndValidateValtetecKycJsonResponceAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getRemittancePurposeRelationship(map: HashMap<String, *>): Deferred<GetRemittancePurposeRelationshipResponse> =
        apiService.getRemittancePurposeRelationshipJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
