/*
 * Fills a use-case callback set: success goes to EnrollResponseHandler with the flag, device id
 * and code, errors go to EnrollErrorModelHandler, and cancellation is ignored.
 */
package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class EnrollRequestConfigurer(
    private val viewModel: EnrollBiometricViewModel,
    private val flag: Boolean,
    private val deviceId: String,
    private val otp: String
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = EnrollResponseHandler(viewModel, flag, deviceId, otp)
        callbacks.onError = EnrollErrorModelHandler(viewModel)
        callbacks.onCancel = CancelHandler.cancelIgnored
    }
}
