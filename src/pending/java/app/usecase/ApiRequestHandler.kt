package app.usecase

import app.factory.RemoteApiHolder
import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.repository.CommonApiRepository
import app.util.ErrorUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase

/**
 * Maps each ApiRequestType to one remote endpoint and forwards analytics events to the injected
 * ScreenEventLogger. Errors are left to BaseApiUseCase and the caller.
 */
class ApiRequestHandler(errorUtil: ErrorUtil, val commonApiRepo: CommonApiRepository, val firebaseAnalyticsRepo: ScreenEventLogger): BaseApiUseCase(errorUtil) {
    /**
     * The result is the awaited response of the endpoint that matched. It is typed Any because the
     * endpoints return different types, so the caller must know which type it asked for and cast
     * it. A failed call is not caught here: the exception thrown by await() leaves this suspend
     * function unchanged.
     */
    override suspend fun performRequest(
        map: HashMap<String, Any>,
        requestType: ApiRequestType
    ): Any {
        // Each supported request sends the map as a JSON body; unsupported types yield an empty string.
        return when(requestType){
            // Each branch leaves performRequest through its own explicit return, so only the else
            // value passes through the outer return. A request type with no branch falls to else
            // and yields "" instead of failing to compile. Every new endpoint type therefore needs
            // its own branch here.
            ApiRequestType.GetPreloginJsonResponse -> {
                // For any supported type, commonApiRepo must be a RemoteApiHolder, or this cast
                // throws ClassCastException. The cast happens inside each branch, so an
                // unsupported type returns "" without touching the repository.
                val repo = commonApiRepo as RemoteApiHolder
                // Gson turns the map into a JSON object. For example, a map holding "a" to 1 and
                // "b" to "x" becomes {"a":1,"b":"x"}, and an empty map becomes {}. HashMap keeps
                // no order, so key order in the body can differ between calls with the same
                // entries. "application/json" is a valid media type, so toMediaTypeOrNull never
                // returns null here and the body always carries that content type.
                return repo.apiService.getPreLoginJsonResponseAsync(
                    requestBody = repo.gson.toJson(map).toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                ).await()
            }
            ApiRequestType.GetAreasForAddressRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getAreasForAddressJsonResponseAsync(
                    requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )
                ).await()
            }

            ApiRequestType.GetAppVersionInfoType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getAppVersionJsonResponseAsync(
                    requestBody = repo.gson.toJson(map).toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                ).await()
            }

            ApiRequestType.ValidateJsonLoginCredentialRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.checkLoginCredentialJsonResponseAsync(
                    requestBody = repo.gson.toJson(map).toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                ).await()
            }
            ApiRequestType.GetSystemDownTimeType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.systemDownTimeJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.DailyFXRATE -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getFxRateBySendAmountJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.DailyUpdatedTxnFees -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getTxnFeesResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GetTxnStatusType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.commonGetTxnStatusJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.EPPreAuthRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.easyPaypreAuthJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.EPAuthRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.easyPayauthJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.TF2PreAuthRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.tf2preAuthJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.TF2AuthRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.tf2AuthJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.SaveNonFinancialTxnDataType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.saveNonFinTxnDataJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GetBalanceRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getBalanceJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.TF2GenerateAuthOtpType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.tf2GenerateOTPAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.BillersType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.topUpBillPayAddScheduleJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.BillPayUpdateScheduleType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.billPayUpdateScheduleJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.IsCustomerExistType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.isCustomerExistJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.GetConfigValueJsonRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getConfigValueJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.RecentBeneficiriesType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.recentBeneficiriesJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GetLookupsRequestType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getLookupsJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.TF2persistCustSchdlPayType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.persistTf2CustSchdlPayJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.CaptureAppRating -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.captureAppRatingJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.GetCustomerProfileInfoType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getCustomerProfileInfoJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.FindPublicIps -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.walletInfoJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.GetBanks -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getBanksJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.validateSubscription -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.validateSubscriptionJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.updateCustomerKYCData -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.updateCustomerKYCDataJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.getDateCustLstTxnDone -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getDateCustLstTxnDoneJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.generateOTP -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.generateOTPAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.getDenominations -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getDenominationsJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.getFields -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getFieldsJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.getRemittancePurpose -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getRemittancePurposeJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.generateFirstTimeC2AOTP -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.generateFirstTimeC2AOTPJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.getIcbPromoById -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getIcbPromoByIdJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.localBankGenerateOtp -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.localBankGenerateOtpJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.generateOTPTxn -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.generateOTPTxnJsonResponseAsync(requestBody = repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            else -> ""
        }
    }

    /**
     * Passes the values to the logger unchanged. A null extra goes through as is, and action, id
     * and screenName are not checked.
     */
    override fun sendEvent(action: String, id: String, extra: String?,screenName:String) {
        firebaseAnalyticsRepo.logEvent(action, id, extra,screenName)
    }
}
