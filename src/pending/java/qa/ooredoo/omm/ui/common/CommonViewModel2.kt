package qa.ooredoo.omm.ui.common

import app.usecase.ApiRequestHandler
import qa.ooredoo.omm.ui.base.BaseViewModel

class CommonViewModel2(
    val commonUseCase: ApiRequestHandler,
) : BaseViewModel() {

    /**
     * Cancels the use case's jobs when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }

}
