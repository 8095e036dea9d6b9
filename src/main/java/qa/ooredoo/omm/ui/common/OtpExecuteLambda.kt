/*
 * Configures a UseCaseCallbacks object for OtpViewModel, setting its success, error and cancel
 * handlers.
 */
package qa.ooredoo.omm.ui.common

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class OtpExecuteLambda(private val owner: OtpViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // An argument of another type makes this cast throw, leaving no handler set.
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = PreAuthRatingLambda(owner)
        callbacks.onError = OtpErrorLambda(owner)
        callbacks.onCancel = CancellationLambda.cancelHandler6
        return Unit
    }
}
