/*
 * Serves the help and support requests. performRequest maps each of three request types to one
 * apiService call, posts the parameter map as a JSON body built with the repository's Gson and
 * returns the awaited result as Any. The repository must be a HelpAndSupportRemote, since each
 * branch casts to it. Unlisted types return an empty string without any call, and sendEvent only
 * forwards to the injected event logger.
 */
package app.usecase

import app.factory.HelpAndSupportRemote
import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.repository.HelpAndSupportApiRepo
import app.util.ErrorUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase

public class HelpAndSupportDataSource(
    errorUtil: ErrorUtil,
    val helpAndSupportRepo: HelpAndSupportApiRepo,
    val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    override suspend fun performRequest(
        map: HashMap<String, Any>, apiRequestType: ApiRequestType
    ): Any {
        return when (apiRequestType) {
            ApiRequestType.HELPDETAILS -> {
                // Throws ClassCastException for any other HelpAndSupportApiRepo implementation.
                val data = helpAndSupportRepo as HelpAndSupportRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getHelpDetailsAsync(postParams).await()
            }

            ApiRequestType.HELPTOPICDETAILS -> {
                val data = helpAndSupportRepo as HelpAndSupportRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getTopicDetailsAsync(postParams).await()
            }
            // Any type other than these three yields the empty string from the else branch, which
            // a caller casting the result must allow for.
            ApiRequestType.HELPCATEGORYDETAILS -> {
                val data = helpAndSupportRepo as HelpAndSupportRemote
                val createdParams = data.gson.toJson(map)
                val postParams =
                    createdParams.toRequestBody("application/json".toMediaTypeOrNull())
                data.apiService.getCategoryDetailsAsync(postParams).await()
            }

            else -> ""
        }
    }

    override fun sendEvent(action: String?, id: String, url: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, url, screenName)
    }

}
