package io.talbevo.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Exposes a lookup view model and LiveData carrying OcrResult or Exception values.
 */
internal class NetworkViewModel(networkRequestManager: NetworkRequestManager) : ViewModel() {
    val requestHandler: LookupViewModel = LookupViewModel(IdLookupService(networkRequestManager))
    val resultLiveData = MutableLiveData<OcrResult>()
    val errorLiveData = MutableLiveData<Exception>()
}
