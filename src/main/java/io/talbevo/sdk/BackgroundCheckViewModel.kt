package io.talbevo.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.talbevo.sdk.core.domain.model.BackgroundCheckType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs the background check the user consented to; [state] goes LOADING, then DONE or ERROR. */
class BackgroundCheckViewModel(val usecases: BackgroundCheckRepository) : ViewModel() {
    val state = MutableLiveData<ViewStatus>()

    fun sendBackgroundCheck(token: String, type: BackgroundCheckType, monitoringEnabled: Boolean) {
        state.value = ViewStatus(LoadState.LOADING, null)
        viewModelScope.launch(Dispatchers.IO) {
            PutBackgroundCheckStatusCoroutine(this@BackgroundCheckViewModel, token, type, monitoringEnabled).run()
        }
    }
}
