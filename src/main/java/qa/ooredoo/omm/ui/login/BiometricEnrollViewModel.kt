/*
 * Holds the answer to a credential check in lazily created LiveData, and cancels the pending
 * requests of its ApiRequestHandler when cleared.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class BiometricEnrollViewModel(
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    val dataLazy = lazy { MutableLiveData<Any?>() }

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }

    /** The verification code's check: its answer goes to the screen through [dataLazy]. */
    fun handleMpinLoginResponse(response: Any?) {
        showProgressBar(false, true)
        // Responses of any other type are dropped, but the progress bar is hidden either way.
        if (response is CheckLoginCredentialResponse) dataLazy.value.value = response
    }
}
