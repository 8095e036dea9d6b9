/*
 * Turns a request map into a JSON POST body and sends it to one of five AML endpoints, chosen by
 * the request type. Every branch casts the injected repository to AmlRepositoryImpl to reach its
 * Gson instance and API client, so any other AmlRepository implementation throws
 * ClassCastException before a request is sent. Request types not listed return an empty string
 * without a network call. sendEvent forwards analytics events to the logger unchanged.
 */
package app.usecase

import app.network.ApiRequestType
import app.util.ErrorUtil
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.factory.AmlRepositoryImpl
import app.factory.ScreenEventLogger
import app.repository.AmlRepository

class AmlDataSource(
    errorUtil: ErrorUtil,
    @JvmField val amlRepo: AmlRepository,
    @JvmField val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    /**
     * The result is whatever the awaited call yields, returned without a cast; await suspends the
     * coroutine until the call completes.
     */
    override suspend fun performRequest(
        map: HashMap<String, Any>,
        requestType: ApiRequestType
    ): Any? =
        when (requestType) {
            ApiRequestType.GETFILETYPESTOUPLOAD -> {
                // The same cast is repeated in each branch, so changing the repository type means
                // changing all five branches.
                val repo = amlRepo as AmlRepositoryImpl
                val json = repo.gson.toJson(map)
                // Gson writes each map entry as a JSON field, so a map {"k": 1} becomes the body
                // {"k":1} with content type application/json.
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.getFilesListToUploadAsync(body).await()
            }
            ApiRequestType.UPLOADDOCUMENT -> {
                val repo = amlRepo as AmlRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.uploadFileAsync(body).await()
            }
            ApiRequestType.UPDATEADDINFO -> {
                val repo = amlRepo as AmlRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.updateCustomerAddnlInfoAsync(body).await()
            }
            ApiRequestType.ISADDINFOREQ -> {
                val repo = amlRepo as AmlRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.isAdditionalInfoRequiredAsync(body).await()
            }
            ApiRequestType.UPDATEBENFADDINFO -> {
                val repo = amlRepo as AmlRepositoryImpl
                val json = repo.gson.toJson(map)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                repo.api.updateBeneficiaryAdditionalInfoAsync(body).await()
            }
            else -> ""
        }

    /**
     * All four arguments pass through untouched; action and extra may be null.
     */
    override fun sendEvent(action: String?, id: String, extra: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, extra, screenName)
    }
}
