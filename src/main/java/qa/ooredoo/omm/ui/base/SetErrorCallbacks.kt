package qa.ooredoo.omm.ui.base

import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.GetUnreadTxnUpdateCountResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the callbacks of the unread transaction-update count request: on code "0" the count is
 * kept as CommonUtils.unreadCount and posted on unreadTxnCountLiveData (a missing count is 0); an error goes to the view model.
 */
class SetErrorCallbacks(private val viewModel: BaseViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = { response ->
            if (response is GetUnreadTxnUpdateCountResponse && response.status.code == "0") {
                CommonUtils.unreadCount = (response.unreadCount ?: 0).toString()
                viewModel.unreadTxnCountLiveData.value = response.unreadCount ?: 0
            }
        }
        callbacks.onError = { viewModel.handleError(it) }
        callbacks.onCancel = NoOpCancelHandler.EMPTY_CANCEL_HANDLER_3
    }
}
