package qa.ooredoo.omm.ui.login

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class BiometricEnrollViewModel(
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    /**
     * The LiveData is created only when dataLazy.value is first read.
     */
    val dataLazy = lazy { MutableLiveData<EnrollResponse>() }

    override fun onCleared() {
        super.onCleared()
        // Stops outstanding request jobs so none outlive this ViewModel.
        commonUseCase.cancelJobs()
    }
}
