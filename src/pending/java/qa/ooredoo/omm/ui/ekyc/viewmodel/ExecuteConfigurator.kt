/*
 * Wires a use case's callbacks to the form: successes go to SuccessResponseHandler, errors to
 * ErrorResponseHandler, and cancellation uses DefaultCallbacks.onCancelled.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigurator(private val viewModel: EkycFormViewModel) :
    Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks) {
            onSuccess = SuccessResponseHandler(viewModel)
            onError = ErrorResponseHandler(viewModel)
            cancellationWith = DefaultCallbacks.onCancelled
        }
    }

}
