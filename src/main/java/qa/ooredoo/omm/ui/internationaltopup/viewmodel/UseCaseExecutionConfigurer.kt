/*
 * Wires a use case's callbacks to this view model: success goes to CommonResponseHandler2, errors
 * to ErrorHandler, and cancellation to a shared CancellationHandler variant.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UseCaseExecutionConfigurer(private val viewModel: InternationalTopUpViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(useCase: UseCaseCallbacks) {
        useCase.onSuccess = CommonResponseHandler2(viewModel)
        useCase.onError = ErrorHandler(viewModel)
        useCase.onCancel = CancellationHandler.VARIANT_0
    }
}
