package qa.ooredoo.omm.ui.localtransfer

import kotlin.lazy
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LocalTransferUseCase

class LocalTransferViewModel(val localTransferUseCase: LocalTransferUseCase) :
    BaseViewModel() {

    val addBeneficiaryResult = lazy(StoreFactory.THIRD)
    val updateBeneficiaryResult = lazy(StoreFactory.FIFTH)
    val commonResult = lazy(StoreFactory.FOURTH)

    /**
     * Cancels the use case's jobs so their callbacks stop firing after this view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        localTransferUseCase.cancelJobs()
    }

    /**
     * Sends a tracking event for the given screen through the use case.
     */
    fun trackEvent(action: String?, id: String, screenName: String) {
        // The event is sent with the language held in BaseViewModel.
        localTransferUseCase.sendEvent(action, id, selectedLanguage, screenName);
    }

}
