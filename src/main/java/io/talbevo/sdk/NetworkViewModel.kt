package io.talbevo.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Exposes a lookup view model and LiveData carrying the lookup reply or its status.
 */
class NetworkViewModel(networkRequestManager: NetworkRequestManager) : ViewModel() {
    val requestHandler: LookupViewModel = LookupViewModel(IdLookupService(networkRequestManager))
    val resultLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<ViewStatus>()

    /** Posts the lookup form to endpoint; the reply goes to resultLiveData, its status to errorLiveData. */
    fun lookup(token: String, sessionId: String, endpoint: String, formFields: Map<String, String>) {
        errorLiveData.postValue(ViewStatus(LoadState.LOADING))
        viewModelScope.launch { RequestLookUpCoroutine(this@NetworkViewModel, token, sessionId, endpoint, formFields).run() }
    }
}
