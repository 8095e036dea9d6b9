/*
 * Fills in the UseCaseCallbacks it receives: success and error go to handlers bound to
 * RemittancePurposeViewModel, and cancel to CancellationCallback.CASE_0. Any handler set earlier
 * is replaced.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigureLambda(
    private val viewModel: RemittancePurposeViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        val callbacks = arg as UseCaseCallbacks
        callbacks.onSuccess = RemitPurposeResponseHandler(viewModel)
        callbacks.onError = ErrorHandler2(viewModel)
        callbacks.onCancel = CancellationCallback.CASE_0
        return Unit
    }
}
