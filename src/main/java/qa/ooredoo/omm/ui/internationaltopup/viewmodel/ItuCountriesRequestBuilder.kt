/*
 * Wires the request callbacks: success goes to ProductsResponseHandler, errors go to
 * TopUpErrorResetHandler (both bound to the view model), and cancel goes to the shared VARIANT_1
 * handler.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Builder extension that sets the request callbacks.
 */
class ItuCountriesRequestBuilder(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = ProductsResponseHandler(viewModel)
        p1.onError = TopUpErrorResetHandler(viewModel)
        p1.onCancel = CancellationHandler.VARIANT_1
    }
}
