package qa.ooredoo.omm.ui.exchangehouse

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets the success, error and status callbacks used when a recipient is added.
 */
class UseCaseConfigurer(private val viewModel: ExchangeHouseViewModel) : Lambda<Unit>(1), OneArgFunction {
    override fun invoke(useCaseCallbacks: Any) {
        (useCaseCallbacks as UseCaseCallbacks).onSuccess = SendMoneyRecipientAddedHandler(viewModel)
        useCaseCallbacks.onError = RecipientErrorHandler(viewModel)
        useCaseCallbacks.executeStatus = CancelHandler
    }
}
