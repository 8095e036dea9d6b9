/*
 * Wires a UseCaseCallbacks passed as Any. Success and error both go to handlers bound to the same
 * view model, and executeStatus goes to the shared CancelHandler object.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UseCaseConfigurer(private val viewModel: ExchangeHouseViewModel) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(useCaseCallbacks: Any) {
        (useCaseCallbacks as UseCaseCallbacks).onSuccess = SendMoneyRecipientAddedHandler(viewModel)
        useCaseCallbacks.onError = RecipientErrorHandler(viewModel)
        useCaseCallbacks.executeStatus = CancelHandler
    }
}
