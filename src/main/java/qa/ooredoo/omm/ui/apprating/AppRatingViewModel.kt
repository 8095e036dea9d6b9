/*
 * Submits an app rating. It records the chosen experience, shows progress, reads the rating config
 * id, action id and action value from preferences, and sends an APPRATING request. A
 * CommonResponse hides progress, updates the feedback result and posts the response. An error only
 * hides progress, and cancellation is ignored.
 */
package qa.ooredoo.omm.ui.apprating

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import javax.inject.Inject
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.util.CommonUtils

class AppRatingViewModel @Inject constructor(
    application: Application,
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    val experienceLiveData = MutableLiveData<String>()

    fun submitRating(experience: String, feedback: String) {
        CommonUtils.feedbackResult = experience

        showProgressBar(true, true)
        // Missing int and long keys default to 0.
        val appRatingConfigId = sharedPref.preferences.getInt("ratingConfigId", 0)
        // The !! depends on the non-null default passed to getString.
        val actionId = sharedPref.preferences.getString("actionId", "")!!
        val actionValue = sharedPref.preferences.getLong("actionValue", 0)
        val requestHashMap = CommonRequestHashMap.captureAppRatingRequestHashMap(
            experience,
            appRatingConfigId,
            feedback,
            actionId,
            actionValue
        )

        commonUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.APPRATING
        ) {
            onSuccess =
                { response ->
                    showProgressBar(false, true)
                    val appRatingResponse = response as? CommonResponse
                    if (appRatingResponse != null) {
                        // "SKIP" maps to SKIP_SUCCESS, and every other experience value maps to
                        // UNHAPPY_SUCCESS.
                        CommonUtils.feedbackResult =
                            if (experience == "SKIP") "SKIP_SUCCESS" else "UNHAPPY_SUCCESS"
                        responseLiveData.postValue(appRatingResponse)
                    }
                }
            onError = {
                showProgressBar(false, true)
            }
            onCancel = IgnoreCancellation
        }
    }

    /**
     * Created on first access through LiveDataFactory, which returns an empty MutableLiveData.
     */
    val responseLiveData: MutableLiveData<Any?> by lazy(LiveDataFactory)
}
