package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Builds the UseCaseCallbacks for a generate-OTP request (used by requestEnrollOtp).
 */
class GenerateOtpCallbackBuilder(
    private val viewModel: EnrollBiometricViewModel
) : (UseCaseCallbacks) -> Unit {
    override operator fun invoke(builder: UseCaseCallbacks) {
        builder.onSuccess = EnrollCommonResponseHandler(viewModel)
        builder.onError = ErrorHandler(viewModel)
        // Cancel uses one shared instance. The success and error handlers are created per request
        // and hold this viewModel.
        builder.onCancel = CancelHandler.cancelIgnored
    }
}
