/*
 * Routes top-up, data bundle, card and transfer API calls to one network endpoint per request
 * type, and passes analytics events to a logger. performRequest, an override from the base use
 * case, takes a parameter map and a request type. Each listed type casts the injected repository
 * to TransferRemoteSource, turns the map into a JSON body with that repository's Gson, calls the
 * matching apiService method and suspends until the response arrives. Types not listed get an
 * empty string and make no network call. The class keeps no state between calls.
 */
package app.usecase

import app.factory.ScreenEventLogger
import app.factory.TransferRemoteSource
import app.network.ApiRequestType
import app.repository.TopUpApiRepo
import app.util.ErrorUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase

/**
 * errorUtil goes straight to BaseApiUseCase and is not kept here. topUpApiRepo is declared as
 * TopUpApiRepo, but every request branch needs it to be a TransferRemoteSource at runtime, because
 * that is where apiService and gson are read from. The logger is used only by sendEvent.
 */
class TopUpRemoteSource(errorUtil: ErrorUtil,
                        val topUpApiRepo: TopUpApiRepo,
                        val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    // Each request sends the params as a JSON body to the matching endpoint and awaits its response.
    override suspend fun performRequest(params: HashMap<String, Any>, requestType: ApiRequestType): Any {
        // The when is the method's only result, typed Any. Callers get a response object for every
        // listed type, and the string "" for any other ApiRequestType value. So a caller that
        // passes an unlisted type gets no exception and no request, only an empty string it must
        // be ready to handle.
        return when (requestType) {
            // Body construction is the same in every branch. For example, a params map holding
            // "amount" to 10 is serialized by gson.toJson to {"amount":10}. That text becomes an
            // OkHttp RequestBody with the application/json media type. That string is well formed,
            // so toMediaTypeOrNull returns a non-null type here.
            ApiRequestType.topupMsisdnInfoJsonResponseAsync -> {
                // The cast is repeated in each branch rather than done once. A repository that is
                // not a TransferRemoteSource makes the as-cast throw ClassCastException before any
                // body is built or any request is sent.
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.getMsisdnInfoJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            // The uppercase and camel-case request types are handled the same way. Only the
            // apiService method differs, so adding a type means adding a branch with its own
            // endpoint call.
            ApiRequestType.TOPUPSERVICES -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topupServicesJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.suggestedValuesJsonResponseAsync -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.suggestedValuesJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            // proOperatorByMobileNumberJsonResponseAsync is sent to
            // operatorByMobileNumberJsonResponseAsync, not to a method with the pro prefix. Keep
            // this mapping in mind when searching for the endpoint behind a request type.
            ApiRequestType.proOperatorByMobileNumberJsonResponseAsync -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.operatorByMobileNumberJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.topupProductsJsonResponseAsync -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.productsJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.airtimeOperatorJsonResponseAsync -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.operatorJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.TF2OPENRANGEAMOUNT -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.tf2OpenRangeAmountAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            // TF2PREAUTH and TF2AUTH are separate, independent calls. Nothing here records that a
            // pre-auth ran or passes its result into the auth call. Any data the auth step needs
            // must come in through params, and any ordering between the two is up to the caller.
            ApiRequestType.TF2PREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.tf2preAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.TF2AUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.tf2AuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            // OTP generation is routed like any other request. No part of the response is read or
            // kept here, and the whole awaited result is returned to the caller as Any.
            ApiRequestType.TF2GENERATEOTP -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.tf2GenerateOTPAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALATOPUPMINMAX -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.halaTopupMinMaxAmountsJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.airtimeCountries -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.airTopupCountriesJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.dataCountries -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.countriesForDataBundlesJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            // TF2SERVICES goes to dataBundleServicesJsonResponseAsync, while the other TF2 types
            // use tf2-prefixed methods. Changing one of these must not change the other.
            ApiRequestType.TF2SERVICES -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.dataBundleServicesJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.DATARECHARGEPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.dataRechargePreauthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.DATARECHARGEAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.dataRechargeAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.DAWLIPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.dawliPreauthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.DAWLIAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.dawliAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALACARDPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.halaCardPreauthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALACARDAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.halaCardAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.PASSPORTPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.passportPreauthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.PASSPORTAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.passportAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }

            // The FLEXICARD pre-auth and auth pair maps to the flexi-prefixed methods. Like the
            // other pairs, the two share nothing beyond the same repository instance.
            ApiRequestType.FLEXICARDPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.flexiPreauthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.FLEXICARDAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.flexiAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.TOPUPPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpPreauthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.TOPUPAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALA5GPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpHala5gPreAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALA5GAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpHala5gAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALA2IN1PREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpHala2in1PreAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALA2IN1AUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpHala2in1AuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALAVOICEPREAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpHalaVoicePreAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            ApiRequestType.HALAVOICEAUTH -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.topUpHalaVoiceAuthJsonResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            // This is the last listed type. Any ApiRequestType after it falls to the else branch
            // and returns "" without touching the repository. That means the TransferRemoteSource
            // cast is not checked for those types.
            ApiRequestType.SHAHRYHALADENOMINATIONS -> {
                val repo = topUpApiRepo as TransferRemoteSource
                repo.apiService.shahryHalaDenominationsResponseAsync(
                    repo.gson.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
                ).await()
            }
            else -> ""
        }
    }

    /**
     * The nullable action and label, the id and the screen name go to the logger exactly as given.
     * This method neither checks nor replaces nulls, so their handling is left to
     * ScreenEventLogger.logEvent.
     */
    override fun sendEvent(action: String?, id: String, label: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, label, screenName)
    }
}
