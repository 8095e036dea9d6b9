/*
 * Assigns the transaction-limit request's callbacks and passes isBtn to both handlers, so the
 * matching progress indicator gets hidden on success or error.
 */
package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the callbacks of the customer transaction limit request.
 */
class ExecuteCallbackBinder(
    private val viewModel: BaseViewModel,
    private val isBtn: Boolean,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = TxnLimitResponseHandler(viewModel, isBtn)
        it.onError = ExecuteErrorHandler(viewModel, isBtn)
        it.onCancel = PresetCallback.presetB
    }
}
