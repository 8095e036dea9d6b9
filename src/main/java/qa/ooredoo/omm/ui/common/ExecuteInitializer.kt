/*
 * Fills a use case's success, error and cancel callbacks, with the success and error handlers
 * bound to the given OtpViewModel.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteInitializer(private val viewModel: OtpViewModel): (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        with(callbacks) {
            onSuccess = OnCommonResponseHandler(viewModel)
            onError = ErrorShowHandler(viewModel)
            onCancel = CancellationLambda.cancelHandler
        }
    }
}
