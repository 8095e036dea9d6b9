package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigureLambda(
    private val viewModel: RemittancePurposeViewModel
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * The cast throws ClassCastException unless the argument is UseCaseCallbacks.
     */
    override fun invoke(arg: Any?): Any {
        val callbacks = arg as UseCaseCallbacks
        // All three callbacks are overwritten, replacing any that were set before this runs.
        callbacks.onSuccess = RemitPurposeResponseHandler(viewModel)
        callbacks.onError = RemitPurposeErrorHandler(viewModel)
        callbacks.onCancel = CancellationCallback.CASE_0
        return Unit
    }
}
