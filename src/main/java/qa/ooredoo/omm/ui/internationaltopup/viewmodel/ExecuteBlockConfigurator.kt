/*
 * Fills the given UseCaseCallbacks for one request: success goes to ItuCountriesHandler, errors go
 * to ErrorHandlerNoProgress, both bound to this view model, and cancel goes to the no-op
 * VARIANT_0.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteBlockConfigurator(private val viewModel: InternationalTopUpViewModel) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = ItuCountriesHandler(viewModel)
        it.onError = ErrorHandlerNoProgress(viewModel)
        it.onCancel = CancellationHandler.VARIANT_0
    }
}
