/*
 * Serves the customer repository's virtual card and fund transfer requests. Each method serializes
 * its parameter map with the instance's Gson into an application/json body. It then returns the
 * Deferred from the ApiService method with the same name plus an Async suffix. Nothing is awaited
 * or cached here, so each call issues one request, and the caller awaits the result and catches
 * its errors. The methods share only the Gson and the ApiService, and they need no call order
 * among themselves.
 */
package app.factory

import qa.ooredoo.omm.data.remote.ApiService
import qa.ooredoo.omm.data.model.responsemodel.*
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlinx.coroutines.Deferred

class CustomerRemoteSource(val apiService: ApiService) : app.repository.CustomerRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()

    /**
     * Activate, fetch, renew, stop and terminate all decode into EnableVirtualCardResponse.
     * Callers therefore tell these results apart by which method they called, not by the response
     * type.
     */
    override fun activateVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse> =
        apiService.activateVCJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun fetchVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse> =
        apiService.fetchVCJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The confirm and the initial fund transfer call separate ApiService methods but decode into
     * the same TransactionPreAuthNAuthResponse. The difference between them lies wholly in the
     * endpoint and the map the caller sends.
     */
    override fun fundTranferConfirmJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.fundTranferConfirmJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun fundTransferJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.fundTransferJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getAllVCJsonResponse(map: HashMap<String, *>): Deferred<GetAllVirtualCardResponse> =
        apiService.getAllVCJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getTxnMinMaxAmountsJsonResponse(map: HashMap<String, *>): Deferred<GetTxnMinMaxAmountsResponse> =
        apiService.getTxnMinMaxAmountsJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun getVirtualCardMiniStatementJsonResponse(map: HashMap<String, *>): Deferred<VirtualCardMiniStatmentResponse> =
        apiService.getVirtualCardMiniStatementJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun issueNewVCJsonResponse(map: HashMap<String, *>): Deferred<IssueNewVCResponse> =
        apiService.issueNewVCJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * issueNewVCTxnConfirmJsonResponse and issueNewVCTxnJsonResponse also reach two separate
     * ApiService calls that share TransactionPreAuthNAuthResponse. Nothing here links the two
     * steps; any ordering is the caller's.
     */
    override fun issueNewVCTxnConfirmJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.issueNewVCTxnConfirmJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun issueNewVCTxnJsonResponse(map: HashMap<String, *>): Deferred<TransactionPreAuthNAuthResponse> =
        apiService.issueNewVCTxnJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun renewVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse> =
        apiService.renewVCJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun stopVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse> =
        apiService.stopVCJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    override fun terminateVCJsonResponse(map: HashMap<String, *>): Deferred<EnableVirtualCardResponse> =
        apiService.terminateVCJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))

    /**
     * The statement comes back as GetAttachmentResponse, the same type that
     * ScheduleRemoteSource.getAttachmentFileResponse returns.
     */
    override fun vcTxnStatementJsonResponse(map: HashMap<String, *>): Deferred<GetAttachmentResponse> =
        apiService.vcTxnStatementJsonResponseAsync(gson.toJson(map).toRequestBody("application/json".toMediaTypeOrNull()))
}
