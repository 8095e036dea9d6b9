package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler

class LoginViewModel2(val loginUseCase: LoginRequestHandler) : BaseViewModel() {
    val loginResult by lazy(LazyInitializerLambda.LOGIN_RESULT)
    val enrollResult by lazy(LazyInitializerLambda.ENROLL_RESULT)

    override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
    }

    fun sendLoginRequest(msisdn: String?, id: String, screenName: String) {
        loginUseCase.login(msisdn, id, selectedLanguage, screenName)
    }
}
