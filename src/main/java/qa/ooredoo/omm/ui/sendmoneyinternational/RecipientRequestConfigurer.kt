/*
 * Wires a UseCaseCallbacks argument: success goes to a handler bound to the view model and the
 * recipient info, errors go to one bound to the view model, and completion uses a shared handler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientRequestConfigurer(
    private val viewModel: SendMoneyInternationalPreAuthViewModel,
    private val recipientInfo: CapturedRecipientInfo,
) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = BalanceResponseCallback(viewModel, recipientInfo)
            onError = DetailErrorHandler(viewModel)
            onComplete = CancellationCallback.completeHandler
        }
    }
}
