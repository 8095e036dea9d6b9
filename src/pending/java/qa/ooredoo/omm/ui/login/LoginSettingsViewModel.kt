package qa.ooredoo.omm.ui.login

import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler
import app.usecase.SettingsUseCase

class LoginSettingsViewModel constructor(
    @JvmField val loginUseCase: LoginRequestHandler,
    @JvmField val settingsUseCase: SettingsUseCase
) : BaseViewModel() {
    @JvmField
    val loginStateLiveData: Lazy<Any>

    @JvmField
    val loginErrorLiveData: Lazy<Any>

    init {
        loginStateLiveData = lazy(
            LiveDataFactory.FACTORY_24
        )
        loginErrorLiveData = lazy(
            LiveDataFactory.FACTORY_25
        )
    }

    public override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
    }

    fun submitCredential(pin: String?, id: String, screenName: String) {
        loginUseCase.login(pin, id, this@LoginSettingsViewModel.selectedLanguage, screenName)
        return
    }
}
