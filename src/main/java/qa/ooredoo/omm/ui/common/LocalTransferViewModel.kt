package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.LocalTransferUseCase
import app.usecase.P2PRequestHandler

/**
 * The local-transfer view model the injection component builds (its creator 1) with the same
 * three use cases as OtpViewModel and TransferViewModel.
 */
class LocalTransferViewModel(
    val commonUseCase: ApiRequestHandler,
    val localTransferUseCase: LocalTransferUseCase,
    val p2pTransferUseCase: P2PRequestHandler
) : BaseViewModel() {

    /**
     * Cancels pending jobs in all three use cases so no result arrives after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        localTransferUseCase.cancelJobs()
        p2pTransferUseCase.cancelJobs()
    }
}
