package qa.ooredoo.omm.ui.ooredoowallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.IsCustomerExistResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.P2PRequestHandler

class WalletViewModel(
    val p2pTransferUseCase: P2PRequestHandler,
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    /**
     * Both LiveData holders are created only when first accessed.
     */
    val customerExistLiveData = lazy { MutableLiveData<IsCustomerExistResponse>() }

    val messageLiveData by lazy { MutableLiveData<CommonResponse>() }

    /**
     * Whether the login type [updateLoginType] posts is other than "guest": a customer types the new recipient's
     * names, which the lookup hands on (CustomerExistObserver); a guest's Next opens the register dialog
     * (WalletProceedAction), so the recipient screen locks a guest's names (WalletWhoIsRecipientFragment).
     */
    val isNotGuestLiveData by lazy { loginTypeLiveData.map { it != "guest" } }

    override fun onCleared() {
        super.onCleared()
        // Pending P2P jobs are cancelled so no callback runs after the ViewModel is cleared.
        p2pTransferUseCase.cancelJobs()
    }

    fun logClickEvent(type: String?, id: String, screenName: String) {
        // Each event carries the current selectedLanguage.
        p2pTransferUseCase.sendEvent(type ?: "", id, getSelectedLanguage(), screenName)
    }
}
