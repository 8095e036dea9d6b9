package io.talbevo.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VerificationViewModel constructor(networkRequestManager: NetworkRequestManager) :
    ViewModel() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val repository =
        LookupViewModel(IdLookupService(networkRequestManager))

    /**
     * Every state is MutableLiveData<Any>, so observers must check the payload's type themselves.
     */
    val _loadingState: MutableLiveData<Any> = MutableLiveData()
    val _errorState: MutableLiveData<Any> = MutableLiveData()
    val _successState: MutableLiveData<Any> = MutableLiveData()

}
