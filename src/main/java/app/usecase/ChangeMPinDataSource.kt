/*
 * Serializes the request map to JSON and posts it to the change-MPIN endpoint when the request
 * type is CHANGEMPIN, returning the awaited response. Any other request type yields an empty
 * string without a network call. The repository must be a ChangeMPinRepositoryImpl, because the
 * branch uses that class's gson and api directly.
 */
package app.usecase

import app.network.ApiRequestType
import app.util.ErrorUtil
import java.io.Serializable
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.factory.ChangeMPinRepositoryImpl
import app.factory.ScreenEventLogger
import app.repository.ChangeMPinRepository

class ChangeMPinDataSource(
        errorUtil: ErrorUtil,
        @JvmField val changeMPinRepo: ChangeMPinRepository,
        @JvmField val firebaseAnalyticsRepo: ScreenEventLogger
) : BaseApiUseCase(errorUtil) {

    override suspend fun performRequest(
            map: HashMap<String, Any>,
            requestType: ApiRequestType
    ): Any = when (requestType) {

        ApiRequestType.CHANGEMPIN -> {
            val repo = changeMPinRepo as ChangeMPinRepositoryImpl
            val json = repo.gson.toJson(map)
            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
            // A response that is null or does not implement Serializable makes this cast throw,
            // which keeps the declared return type non-null.
            repo.api.changeMPinAsync(body).await() as Serializable
        }

        else -> {
            ""
        }

    }

    override fun sendEvent(action: String?, id: String, extra: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id, extra, screenName)
    }
}
