/*
 * Assigns the domestic workers request's success, error and cancel callbacks to their handlers,
 * passing the same view model and context to each handler.
 */
package qa.ooredoo.omm.ui.base

import android.content.Context
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the callbacks of the domestic workers request.
 */
class DomesticWorkersExecutor(
    private val viewModel: BaseViewModel,
    private val context: Context,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = DomesticWorkersResponseHandler(viewModel, context)
        callbacks.onError = ErrorForwardHandler(viewModel)
        // Cancel gets a shared preset callback, so no handler object is built for it.
        callbacks.onCancel = PresetCallback.presetC
    }
}
