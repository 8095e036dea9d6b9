/*
 * Fills callbacks for an OTP request and gives the same isResendOtp value to both
 * CommonResponseHandler and OtpErrorHandler, so success and error hide the progress bar the same
 * way.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class OtpRequestConfigurator(private val viewModel: VirtualCardViewModel, private val isResendOtp: Boolean) : Function1<UseCaseCallbacks, Unit> {
   override fun `invoke`(callbacks: UseCaseCallbacks) {
      callbacks.onSuccess = CommonResponseHandler(this.viewModel, this.isResendOtp);
      callbacks.onError = OtpErrorHandler(this.viewModel, this.isResendOtp);
      callbacks.onCancel = CancellationNoOp.noOpCancel0;
   }
}
