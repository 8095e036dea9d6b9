/*
 * Wires up a transaction-status use case. Success goes to TxnStatusPollHandler with the same
 * settings so it can query again, errors clear progress through ErrorCallbackHandler, and
 * cancellation uses shared no-op instance 1.
 */
package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TxnExecuteBlock(
    private val isOneTimeApiCall: Boolean, private val viewModel: BaseViewModel,
    private val isProgressBtn: Boolean,
    private val responseCallback: (Any?) -> Unit,
    private val txnId: String
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = TxnStatusPollHandler(isOneTimeApiCall, viewModel, isProgressBtn, responseCallback, txnId)
        callbacks.onError = ErrorCallbackHandler(viewModel, isProgressBtn)
        callbacks.onCancel = NoOpCancelHandler.EMPTY_CANCEL_HANDLER_1
    }
}
