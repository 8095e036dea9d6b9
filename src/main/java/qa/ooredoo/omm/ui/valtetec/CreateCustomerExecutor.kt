/*
 * Sets up the callbacks for a create-customer use-case call. Success goes to
 * CreateCustomerResponseHandler and errors to CreateCustomerErrorHandler, and cancellation is
 * tagged with the CREATE_CUSTOMER variant.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class CreateCustomerExecutor(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(o: UseCaseCallbacks) {
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess     = CreateCustomerResponseHandler(viewModel)
        callbacks.onError       = CreateCustomerErrorHandler(viewModel)
        callbacks.cancelVariant = CancellationCallback.CREATE_CUSTOMER
        return Unit
    }
}
