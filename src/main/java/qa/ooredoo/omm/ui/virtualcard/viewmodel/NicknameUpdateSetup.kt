/*
 * Fills a UseCaseCallbacks for a nickname request. Success goes to EnableVirtualCardCallback,
 * which carries the view model and the nickName string, errors go to ErrorCallback, and
 * cancellation goes to the shared no-op noOpCancel0.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class NicknameUpdateSetup(private val viewModel: VirtualCardViewModel,
    private val nickName: String) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) = run {
        callbacks.onSuccess = EnableVirtualCardCallback(viewModel, nickName)
        callbacks.onError = ErrorCallback(viewModel)
        callbacks.onCancel = CancellationNoOp.noOpCancel0
    }
}
