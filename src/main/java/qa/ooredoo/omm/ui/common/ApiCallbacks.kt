/*
 * Fills in a UseCaseCallbacks object passed as the argument, setting its success, error and cancel
 * handlers so results report back to the owning CommonViewModel3.
 */
package qa.ooredoo.omm.ui.common

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ApiCallbacks(private val owner: CommonViewModel3) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // An argument that is not a UseCaseCallbacks, null included, makes this cast throw, and no
        // handler is set.
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = PreAuthCompleteLambda(owner)
        callbacks.onError = ErrorModelUiLambda(owner)
        callbacks.onCancel = CancellationLambda.cancelHandler0
        return Unit
    }
}
