/*
 * Sets up the transaction pre-auth call so that success and error each get a handler bound to the
 * same view model, with cancellation sent to CancellationIgnoringHandler.handler7.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TransactionPreAuthRequest(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = TransactionPreAuthSuccessHandler(viewModel)
        it.onError = TransactionPreAuthErrorHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler7
    }
}
