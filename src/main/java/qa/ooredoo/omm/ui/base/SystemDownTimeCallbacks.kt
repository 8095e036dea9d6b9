/*
 * Wires the callbacks holder of the system down-time request: success goes to
 * SystemDownTimeSuccessHandler with isFromBase, errors to ErrorDisplayAction, cancel to
 * NoOpCancelHandler.EMPTY_CANCEL_HANDLER_2.
 */
package qa.ooredoo.omm.ui.base

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SystemDownTimeCallbacks(
    private val viewModel: BaseViewModel,
    private val isFromBase: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) = (p1 as UseCaseCallbacks).let {
        it.onSuccess = SystemDownTimeSuccessHandler(viewModel, isFromBase)
        it.onError = ErrorDisplayAction(viewModel)
        it.onCancel = NoOpCancelHandler.EMPTY_CANCEL_HANDLER_2
    }
}
