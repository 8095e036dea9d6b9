/*
 * Wires a request's UseCaseCallbacks so that success reaches FetchSuccessHandler, errors hide the
 * progress bar through HideLoadingErrorHandler, and cancel uses the no-op VARIANT_2.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class FetchConfigurator(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = FetchSuccessHandler(viewModel)
        it.onError = HideLoadingErrorHandler(viewModel)
        it.onCancel = CancellationHandler.VARIANT_2
    }
}
