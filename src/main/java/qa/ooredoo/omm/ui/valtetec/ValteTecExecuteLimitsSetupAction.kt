/*
 * Fills the given use case callbacks so that a success goes to ValteTecLimitsLoadedAction, an
 * error goes to ValteTecErrorHandlerAction, and the variant is CancellationCallback.VARIANT_7.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecExecuteLimitsSetupAction(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(o: UseCaseCallbacks) {
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = ValteTecLimitsLoadedAction(viewModel)
        callbacks.onError = ValteTecErrorHandlerAction(viewModel)
        callbacks.variant = CancellationCallback.VARIANT_7
        return Unit
    }
}
