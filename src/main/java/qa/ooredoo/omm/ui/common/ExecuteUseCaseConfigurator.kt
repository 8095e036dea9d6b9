package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * USE CASE CONFIGURATION HANDLER (OTP View Model)
 *
 * Configures the callbacks of a UseCaseCallbacks object:
 * - onSuccess: CommonResponseHandler - forwards CommonResponse to verifyState
 * - onError: ErrorModelHandler - hides progress and hands the error to the view model
 * - onCancel: CancellationLambda
 */
class ExecuteUseCaseConfigurator(private val viewModel: OtpViewModel) : (UseCaseCallbacks) -> Unit {
    /**
     * This overwrites any callbacks already set on the object. Both new handlers act on the same
     * viewModel.
     */
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = CommonResponseHandler(viewModel)
        it.onError = ErrorModelHandler(viewModel)
        // CancellationLambda is assigned as-is, not constructed per call.
        it.onCancel = CancellationLambda
    }
}
