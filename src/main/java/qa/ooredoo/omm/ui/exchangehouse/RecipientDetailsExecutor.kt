/*
 * Sets the callbacks for the recipient-details request: a success handler and an error handler
 * tied to ExchangeHouseViewModel3, plus the shared cancellation handler CANCEL_HANDLER_18.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientDetailsExecutor (private val viewModel: ExchangeHouseViewModel3):
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        val it = p1 as UseCaseCallbacks
        it.onSuccess=RecipientDetailsSuccessHandler(viewModel)
        it.onError=ShowRecipientDetailsErrorHandler(viewModel)
        it.cancellationHandler=CancellationHandler.CANCEL_HANDLER_18
        return Unit
    }
}
