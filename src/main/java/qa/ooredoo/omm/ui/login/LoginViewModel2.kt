/*
 * Holds the login use case and two live data holders that are created only on first use. It sends
 * a tracking event and starts the msisdn validation request.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler

class LoginViewModel2(val loginUseCase: LoginRequestHandler) : BaseViewModel() {
    val loginResult by lazy { MutableLiveData<Any?>() }
    val enrollResult by lazy { MutableLiveData<Any?>() }

    override fun onCleared() {
        super.onCleared()
        // The base class clean-up runs first, and then the use case's jobs are cancelled.
        loginUseCase.cancelJobs()
    }

    fun sendLoginRequest(msisdn: String?, id: String, screenName: String) {
        // A null msisdn is sent as an empty string, and the event also carries the currently
        // selected language.
        loginUseCase.trackEvent(msisdn ?: "", id, getSelectedLanguage(), screenName)
    }

    /**
     * Checks the number with the backend; MsisdnLoginRequestBuilder stores the login country, code
     * and number and posts the answer to [loginResult].
     */
    fun validateMsisdn(countryCode: String, isdCode: String, msisdn: String, activityName: String) {
        // The progress bar is shown before the validation request is passed to the use case.
        showProgressBar(true, true)
        loginUseCase.executeRequest(
            LoginRequestHashMap.validateMsisdnRequestHashMap(countryCode, isdCode, msisdn),
            ApiRequestType.VALIDATEMSISDN,
            MsisdnLoginRequestBuilder(this, msisdn, countryCode, isdCode, activityName)
        )
    }
}
