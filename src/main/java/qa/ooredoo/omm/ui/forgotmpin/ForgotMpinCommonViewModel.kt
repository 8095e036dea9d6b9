/*
 * Holds a request handler and cancels its jobs when the view model is cleared.
 */
package qa.ooredoo.omm.ui.forgotmpin

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class ForgotMpinCommonViewModel(
    val commonUseCase: ApiRequestHandler,
) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }
}
