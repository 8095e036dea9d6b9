/*
 * Sends typed remote requests. performRequest picks one endpoint method per ApiRequestType, turns
 * the caller's HashMap into a JSON request body, suspends until that call's result arrives and
 * returns it untyped. Every supported branch follows the same three steps: cast the repository to
 * RemoteApiHolder, build the body with its gson instance, then call and await one apiService
 * method. Adding a type therefore means adding one branch bound to the matching service method.
 * Nothing is kept between calls apart from the injected collaborators. sendEvent is separate from
 * the request path and only forwards screen events to the injected ScreenEventLogger.
 */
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
 * commonApiRepo is only ever used after a cast to RemoteApiHolder, which supplies both apiService
 * and gson. firebaseAnalyticsRepo is used only by sendEvent. errorUtil goes straight to
 * BaseApiUseCase and is not touched in this class.
 */
class ApiRequestHandler(errorUtil: ErrorUtil, val commonApiRepo: CommonApiRepository, val firebaseAnalyticsRepo: ScreenEventLogger): BaseApiUseCase(errorUtil) {
    /**
     * The result is typed Any, so callers must cast it to the response type of the endpoint they
     * asked for; an unlisted type gives back a String instead. Each branch ends in its own return,
     * which leaves the function directly, so the outer return only takes effect for the fallback.
     * Any exception thrown by the cast, the serialization or the await reaches the caller, because
     * nothing here catches it.
     */
    override suspend fun performRequest(
        map: HashMap<String, Any>,
        requestType: ApiRequestType
    ): Any {
        // Each supported request sends the map as a JSON body; unsupported types yield an empty string.
        return when(requestType){
            // The cast is evaluated again in every branch. If the injected repository is not a
            // RemoteApiHolder at runtime, it throws ClassCastException before any request body is
            // built.
            ApiRequestType.GetPreloginJsonResponse -> {
                val repo = commonApiRepo as RemoteApiHolder
                // Worked example: a map holding "id" to 5 and "lang" to "en" is written by gson as
                // a JSON object such as {"id":5,"lang":"en"}, with key order following the
                // HashMap's iteration rather than insertion. The media type carries no charset, so
                // OkHttp encodes the string as UTF-8. An empty map becomes {} and the request is
                // still sent.
                return repo.apiService.getPreLoginJsonResponseAsync(
                    repo.gson.toJson(map).toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                ).await()
            }
            // Body building is the same as in the prelogin branch; only the apiService method
            // differs. The map must already hold whatever fields this endpoint expects, because
            // nothing here adds or checks keys.
            ApiRequestType.GETAREASFORADDRESS -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getAreasForAddressJsonResponseAsync(
                    repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )
                ).await()
            }

            // Like every branch, this builds a fresh body from the map on each call and caches
            // nothing, so repeating the call repeats the request.
            ApiRequestType.GETAPPVERSION -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getAppVersionJsonResponseAsync(
                    repo.gson.toJson(map).toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                ).await()
            }

            // Credentials travel inside the map exactly as the caller put them; no field is added,
            // removed or masked before serialization.
            ApiRequestType.CHECKCREDENTIAL -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.checkLoginCredentialJsonResponseAsync(
                    repo.gson.toJson(map).toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                ).await()
            }
            ApiRequestType.SYSTEMDOWNTIME -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.systemDownTimeJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            // Amounts are serialized with whatever type the map holds. An Int, a Double or a
            // String for the same field therefore yields different JSON: 5, 5.0 or "5".
            ApiRequestType.GETFXRATEBYSENDAMOUNT -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getFxRateBySendAmountJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            // The enum constant and the service method are named differently here:
            // DailyUpdatedTxnFees calls getTxnFeesResponseAsync. Match constants to endpoints by
            // this branch, not by name.
            ApiRequestType.DailyUpdatedTxnFees -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getTxnFeesResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.COMMONGETTXNSTATUS -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.commonGetTxnStatusJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.EASYPAYPREAUTH -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.easyPaypreAuthJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.EASYPAYAUTH -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.easyPayauthJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.TF2PREAUTH -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.tf2preAuthJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.TF2AUTH -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.tf2AuthJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.SaveNonFinancialTxnDataType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.saveNonFinTxnDataJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GETBALANCE -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getBalanceJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            // Several OTP request types exist (TF2GENERATEOTP, GENERATELOGINOTP, FirstTimeC2AOTP,
            // LOCALGENERATEOTP, GENERATEOTP), and each is bound to its own service method.
            // Swapping one for another sends the map to a different endpoint.
            ApiRequestType.TF2GENERATEOTP -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.tf2GenerateOTPAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            // BillersType is dispatched to topUpBillPayAddScheduleJsonResponseAsync, while
            // BillPayUpdateScheduleType below goes to the update method; the two share no branch.
            ApiRequestType.BillersType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.topUpBillPayAddScheduleJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.BillPayUpdateScheduleType -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.billPayUpdateScheduleJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.ISCUSTOMEREXIST -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.isCustomerExistJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.GETCONFIGVALUE -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getConfigValueJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.RECENTBENEFICIER -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.recentBeneficiriesJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GETLOOKUPS -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getLookupsJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.PERSISTTF2CUSTSCHDLPAY -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.persistTf2CustSchdlPayJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.APPRATING -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.captureAppRatingJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.GETCUSTOMERPROFILEINFO -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getCustomerProfileInfoJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.WALLETINFO -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.walletInfoJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.MGGETBANKS -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getBanksJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.VALIDATESUBSCRIPTION -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.validateSubscriptionJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.UPDATECUSTOMERKYCDATA -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.updateCustomerKYCDataJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GETDATECUSTLSTTXNDONE -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getDateCustLstTxnDoneJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            // GENERATELOGINOTP calls generateOTPAsync, not the generateOTPTxnJsonResponseAsync
            // used by GENERATEOTP further down. The two constants lead to different endpoints
            // despite their similar names.
            ApiRequestType.GENERATELOGINOTP -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.generateOTPAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.DENOMINATIONS -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getDenominationsJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GETFIELD -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getFieldsJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GETREMITTANCEPURPOSE -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getRemittancePurposeJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.FirstTimeC2AOTP -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.generateFirstTimeC2AOTPJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }
            ApiRequestType.GETICBPROMOBYID -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.getIcbPromoByIdJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            ApiRequestType.LOCALGENERATEOTP -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.localBankGenerateOtpJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            // This is the last supported type. A constant declared in ApiRequestType but missing
            // from the branches above falls through to the fallback and makes no network call at
            // all.
            ApiRequestType.GENERATEOTP -> {
                val repo = commonApiRepo as RemoteApiHolder
                return repo.apiService.generateOTPTxnJsonResponseAsync(repo.gson.toJson(map).toRequestBody(
                    "application/json".toMediaTypeOrNull())).await()
            }

            else -> ""
        }
    }

    /**
     * Forwards the four arguments to logEvent unchanged and in the same order. Nullable action and
     * extra are passed on as null rather than replaced, and no request is made.
     */
    override fun sendEvent(action: String?, id: String, extra: String?,screenName:String) {
        firebaseAnalyticsRepo.logEvent(action, id, extra,screenName)
    }
}
