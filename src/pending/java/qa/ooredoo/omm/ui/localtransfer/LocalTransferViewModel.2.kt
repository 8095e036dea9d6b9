package qa.ooredoo.omm.ui.localtransfer

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LocalTransferUseCase

class LocalTransferViewModel(private val localTransferUseCase: LocalTransferUseCase) :
    BaseViewModel() {
    val uiState by lazy { MutableLiveData<Any>() }
    /**
     * Use case jobs are cancelled here so none outlive this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        localTransferUseCase.cancelJobs()
    }
}
