package qa.ooredoo.omm.ui.common

import kotlin.lazy
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.LocalTransferUseCase
import app.usecase.P2PRequestHandler

class CommonViewModel3(
    val commonUseCase: ApiRequestHandler,
    val localTransferUseCase: LocalTransferUseCase,
    val p2pTransferUseCase: P2PRequestHandler
) : BaseViewModel() {

    val firstLazyValue = lazy { MutableLiveData<Any>() }
    val secondLazyValue = lazy { MutableLiveData<Any>() }
    val thirdLazyValue = lazy { MutableLiveData<Any>() }

    /**
     * Jobs in all three use cases are cancelled when the view model is cleared, after the base
     * class runs its own cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        localTransferUseCase.cancelJobs()
        p2pTransferUseCase.cancelJobs()
    }

    /**
     * The selected language is read at call time, so a language change applies from the next
     * submit on.
     */
    fun submitRequest(hostUrl: String?, id: String, screenName: String) {
        commonUseCase.sendEvent(hostUrl, id, getSelectedLanguage(), screenName)
    }

    /** The screen-view event (event type, screen key, screen name), as submitRequest sends it. */
    fun loadScreenTimeAnalytics(eventType: String, screenKey: String, screenName: String) =
        submitRequest(eventType, screenKey, screenName)
}
