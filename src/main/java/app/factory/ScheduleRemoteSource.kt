/*
 * Sends the schedule repository's wallet and sub-wallet requests. Each method serializes its
 * parameter map with Gson into an application/json body and returns the matching ApiService
 * Deferred unawaited. Several methods use the same ApiService calls as SalaryRemoteSource or
 * BillRemoteSource, so a change to one of those endpoints reaches both sources. No state beyond
 * the Gson and the ApiService is kept, and the calls need no particular order.
 */
package app.factory

import qa.ooredoo.omm.data.remote.ApiService
import qa.ooredoo.omm.data.model.responsemodel.*
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.Deferred

class ScheduleRemoteSource(val apiService: ApiService) : app.repository.ScheduleRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    /**
     * An override's name must match the one its interface declares, capital U included. Renaming
     * it here alone stops it overriding.
     */
    override fun UpdateValteTec(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.updateValteTecJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun createValteTecCustomer(map: HashMap<String, *>): Deferred<CreateValteTecCustomerResponse> =
        apiService.createValteTecCustomerJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getAndValidateWalletKyc(map: HashMap<String, *>): Deferred<GetAndValidateValtetecKYCDataResponse> =
        apiService.getAndValidateValtetecKycJsonResponceAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getAttachmentFileResponse(map: HashMap<String, *>): Deferred<GetAttachmentResponse> =
        apiService.getAttachmentFileResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getChildInfoList(map: HashMap<String, *>): Deferred<GetChildInfoListResponse> =
        apiService.getChildInfoListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The pending list and processPendingList call separate ApiService methods. processPendingList
     * returns only a CommonResponse, so any updated list has to be fetched again with this call.
     */
    override fun getPendingSubWalletsList(map: HashMap<String, *>): Deferred<PendingValteTecListResponse> =
        apiService.getPendingSubWalletsListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getRemittancePurposeRelationship(map: HashMap<String, *>): Deferred<GetRemittancePurposeRelationshipResponse> =
        apiService.getRemittancePurposeRelationshipJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Uses the same ApiService call as BillRemoteSource.getTransactionLimitsAsync.
     */
    override fun getTransactionLimits(map: HashMap<String, *>): Deferred<TransactionLimits> =
        apiService.getTransactionLimitsAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getValteTecList(map: HashMap<String, *>): Deferred<GetValteTecListResponse> =
        apiService.getValteTecListJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getWalletInfo(map: HashMap<String, *>): Deferred<WalletInfoResponse> =
        apiService.walletInfoJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun processPendingList(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.processPendingValteTecJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * Decodes into CommonResponse, as ProfileRemoteSource.generateOtp does, but calls a separate
     * ApiService method.
     */
    override fun valtetecGenerateOTPAsync(map: HashMap<String, *>): Deferred<CommonResponse> =
        apiService.valtetecGenerateOTPAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
