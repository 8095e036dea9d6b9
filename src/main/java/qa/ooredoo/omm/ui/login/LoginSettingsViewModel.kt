/*
 * View model with two lazily created LiveData slots for login state and errors. It forwards a
 * submitted credential to the login use case and cancels that use case's jobs when cleared.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler
import app.usecase.SettingsUseCase

class LoginSettingsViewModel constructor(
    @JvmField val loginUseCase: LoginRequestHandler,
    @JvmField val settingsUseCase: SettingsUseCase
) : BaseViewModel() {
    val loginStateLiveData by lazy { MutableLiveData<Any?>() }

    val loginErrorLiveData by lazy { MutableLiveData<Any?>() }


    public override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
    }

    fun submitCredential(pin: String?, id: String, screenName: String) {
        // A null pin is sent as an empty string, along with the language returned by
        // getSelectedLanguage.
        loginUseCase.trackEvent(pin ?: "", id, getSelectedLanguage(), screenName)
        return
    }
}
