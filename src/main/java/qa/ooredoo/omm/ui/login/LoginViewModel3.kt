/*
 * View model that exposes three LiveData slots, each created on first access, and cancels the
 * login use case's jobs in onCleared.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler

class LoginViewModel3 constructor(
    @JvmField val loginUseCase: LoginRequestHandler
) : BaseViewModel() {
    val credentialLiveData by lazy { MutableLiveData<Any?>() }

    val statusLiveData by lazy { MutableLiveData<Any?>() }

    val messageLiveData by lazy { MutableLiveData<Any?>() }


    public override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
    }
}
