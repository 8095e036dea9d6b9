package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LocalTransferUseCase

/**
 * The local-transfer input view model the injection component builds (amlflow ScreenFactory 8)
 * on the local-transfer use case, like LocalTransferViewModel.
 */
class LocalTransferInputViewModel(val localTransferUseCase: LocalTransferUseCase) : BaseViewModel() {

    /**
     * Cancels the use case's jobs so their callbacks stop firing after this view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        localTransferUseCase.cancelJobs()
    }
}
