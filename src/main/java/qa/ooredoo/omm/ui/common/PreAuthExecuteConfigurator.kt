package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Configures the success, error and cancel callbacks of the pre-auth request */
class PreAuthExecuteConfigurator(
    private val viewModel: OtpViewModel
) : Function1<UseCaseCallbacks, Unit> {

    /**
     * Each call installs new success and error handlers bound to the same view model; cancel uses
     * the shared handler.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = PreAuthSuccessHandler(viewModel)
        callbacks.onError = PreAuthErrorHandler(viewModel)
        callbacks.onCancel = CancellationLambda.cancelHandler
    }

}
