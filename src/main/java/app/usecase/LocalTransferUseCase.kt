/*
 * Dispatches local transfer requests by ApiRequestType to LocalTransferService's apiService. For
 * each of the eight handled types, the params map is serialized to a JSON body, the async call is
 * awaited, and its response is returned as Any. Any other type yields an empty string without a
 * network call. Beneficiary add, update, details and delete, the bank and purpose lists, and the
 * send and confirm steps each map to their own endpoint. sendEvent forwards analytics to the
 * ScreenEventLogger.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.factory.LocalTransferService
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.LocalTransferApiRepo
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LocalTransferUseCase(
    errorUtil: ErrorUtil,
    val localTransferApiRepo: LocalTransferApiRepo,
    val firebaseAnalyticsRepo:ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    // Each request serializes the params to JSON and posts them as an application/json body.
    override suspend fun performRequest(params: HashMap<String, Any>, type: ApiRequestType): Any {
        // localTransferApiRepo must be a LocalTransferService at runtime, or every branch throws
        // ClassCastException.
        return when(type) {
            ApiRequestType.GETBANKLIST -> (localTransferApiRepo as LocalTransferService).run { apiService.getBankListJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.ADDBENEFICIARY -> (localTransferApiRepo as LocalTransferService).run { apiService.addBeneficiaryJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.UPDATEBENEFICIARY -> (localTransferApiRepo as LocalTransferService).run { apiService.localUpdateBeneficiaryJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.GETBENEFICIARYDETAILS -> (localTransferApiRepo as LocalTransferService).run { apiService.getBeneficiaryDetailsJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
             // LOCALBANKSENDMONEY and LOCALBANKSENDMONEYCONFIRM are two separate calls. Nothing
             // here links the confirm request to an earlier send, so any value tying them together
             // must travel in params from the caller.
             ApiRequestType.LOCALBANKSENDMONEY -> (localTransferApiRepo as LocalTransferService).run { apiService.localBankSendMoneyJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.LOCALBANKSENDMONEYCONFIRM -> (localTransferApiRepo as LocalTransferService).run { apiService.localBankSendMoneyConfirmJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            ApiRequestType.LOCALREMITTANCEPURPOSE -> (localTransferApiRepo as LocalTransferService).run { apiService.localRemittancePurposeJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }
            // No branch catches anything, so if the awaited call throws, the exception propagates
            // out of this suspend function instead of becoming the empty-string result.
            ApiRequestType.BENEFICIRYDELETE -> (localTransferApiRepo as LocalTransferService).run { apiService.localBankDeleteBeneficiaryJsonResponseAsync(jsonSerializer.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())).await() }

            else -> ""
        }
    }

    override fun sendEvent(action: String?, id: String, value_type: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action,id,value_type,screenName)
    }


}
