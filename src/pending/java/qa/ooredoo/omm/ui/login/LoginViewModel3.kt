package qa.ooredoo.omm.ui.login

import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler

class LoginViewModel3 constructor(
    @JvmField val loginUseCase: LoginRequestHandler
) : BaseViewModel() {
    @JvmField
    val credentialLiveData: Lazy<Any>

    @JvmField
    val statusLiveData: Lazy<Any>

    @JvmField
    val messageLiveData: Lazy<Any>

    init {
        credentialLiveData = lazy(
            LiveDataFactory.FACTORY_16
        )
        statusLiveData = lazy(
            LiveDataFactory.FACTORY_15
        )
        messageLiveData = lazy(
            LiveDataFactory.FACTORY_14
        )
    }

    public override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
    }
}
