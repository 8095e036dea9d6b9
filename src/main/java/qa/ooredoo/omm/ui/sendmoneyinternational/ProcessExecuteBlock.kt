/*
 * Fills in a UseCaseCallbacks so success goes to AttachmentResponseHandler, errors to
 * ErrorModelHandler2 and cancellation to CancellationHandler.HANDLER_TWO, all for
 * SendMoneyViewModel2.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ProcessExecuteBlock(
    private val viewModel: SendMoneyViewModel2
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as UseCaseCallbacks
        p1.onSuccess = AttachmentResponseHandler(viewModel)
        p1.onError = ErrorModelHandler2(viewModel)
        p1.onCancellation = CancellationHandler.HANDLER_TWO
    }
}
