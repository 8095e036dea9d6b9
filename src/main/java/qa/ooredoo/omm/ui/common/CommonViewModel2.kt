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

    /** Logs a screen event (the web page screen's view, with its language) through the use case. */
    fun sendEvent(action: String, id: String, extra: String?, screenName: String) =
        commonUseCase.sendEvent(action, id, extra, screenName)

}
