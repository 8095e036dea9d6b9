/*
 * Holds the LiveData states that the settings screen and its response handlers write to, and sends
 * requests through two use cases. enrollDeEnrollTouchId builds its request from the last logged-in
 * number. It hands the request to loginUseCase with a RequestConfigurator that carries this view
 * model, the activity, the enroll flag and the deviceId. onCleared cancels the jobs of both use
 * cases.
 */
package qa.ooredoo.omm.ui.more.settings

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.usecase.LoginRequestHandler
import app.usecase.SettingsUseCase
import qa.ooredoo.omm.data.model.requesthashmap.SettingsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.base.BaseViewModel

class SettingsViewModel(val loginUseCase: LoginRequestHandler, val settingsUseCase: SettingsUseCase) :
    BaseViewModel() {

    /**
     * Each LiveData is created on first access, and every later read returns that same instance.
     */
    val optOutState by lazy { MutableLiveData<CommonResponse>() }
    val referralState by lazy { MutableLiveData<Status>() }
    val enrollState by lazy { MutableLiveData<Status>() }
    val biometricState by lazy { MutableLiveData<View>() }
    val pinRequiredState by lazy { MutableLiveData<EnrollResponse>() }
    val toggleState by lazy { MutableLiveData<Boolean>() }

    override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
        settingsUseCase.cancelJobs()
    }

    fun sendSettingsRequest(eventName: String, id: String, screenName: String) {
        // The language is read each time an event is sent, so a change of language applies to the
        // next event.
        val languageParam = getSelectedLanguage()
        loginUseCase.sendEvent(eventName, id, languageParam, screenName)
    }

    fun enrollDeEnrollTouchId(enroll: Boolean, activity: Activity, deviceId: String) {

        // The !! relies on getString returning the "" default when no number is stored; the
        // request then carries an empty number.
        val enrollRequestHashMap = SettingsRequestHashMap.enrollDeEnrollTouchIdRequestHashMap(
            sharedPref.preferences.getString("msisdnLastLoggedIn", "")!!,
            enroll,
            deviceId
        )
        loginUseCase.executeRequest(
            enrollRequestHashMap,
            ApiRequestType.ENROLLDEENROLLTOUCHID,
            RequestConfigurator(this, activity, enroll, deviceId)
        )
    }
}
