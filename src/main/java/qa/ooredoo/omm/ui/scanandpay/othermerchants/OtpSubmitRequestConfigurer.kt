/*
 * Wires the callbacks for the OTP submit request. isProgressBtn is passed to both the success and
 * error handlers, so both handle the progress indicator the same way.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class OtpSubmitRequestConfigurer(
    private val viewModel: OtherMerchantsViewModel,
    private val isProgressBtn: Boolean
) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = PreAuthResultHandler(
            viewModel,
            isProgressBtn
        )
        // On error, SubmitErrorHandler hides the progress bar and uses isProgressBtn as the
        // dismiss flag.
        callbacks.onError = SubmitErrorHandler(
            viewModel,
            isProgressBtn
        )
        callbacks.cancellation = CancellationHandler.THIRD_VARIANT
    }
}
