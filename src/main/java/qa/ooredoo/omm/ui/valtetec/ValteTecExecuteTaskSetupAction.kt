/*
 * Fills the UseCaseCallbacks passed in, binding both handlers to the same ValteTecViewModel so
 * that either outcome lands on one ViewModel.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecExecuteTaskSetupAction(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(o: UseCaseCallbacks) {
        // Attachment responses go to AttachmentResponseHandler and failures to
        // ValteTecErrorCallback, with VARIANT_1.
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = AttachmentResponseHandler(viewModel)
        callbacks.onError = ValteTecErrorCallback(viewModel)
        // The callbacks are only assigned here, and nothing runs until the use case invokes them.
        callbacks.variant = CancellationCallback.VARIANT_1
        return Unit
    }
}
