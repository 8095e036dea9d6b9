/*
 * Hides the progress bar with isResendOtp as its second argument, then passes the ErrorModel to
 * handleError.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class OtpErrorHandler(private val viewModel: VirtualCardViewModel, private val isResendOtp: Boolean) : Function1<ErrorModel, Unit> {
   override fun `invoke`(error: ErrorModel) {
      this.viewModel.showProgressBar(false, this.isResendOtp);
      this.viewModel.handleError(error);
   }
}
