/*
 * Wires the callbacks of the OTP request that requestTf2Otp sends. OtpResponseSuccessHandler gets
 * the success and ScreenErrorHandler fills the checkAndSetMendatoryAttributes slot, each given
 * isOtpScreen.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class Tf2OtpRequestBuilder(private val viewModel: InternationalPaymentsViewModel, private val isOtpScreen: Boolean) : (UseCaseCallbacks) -> Unit {
	override fun invoke(builder: UseCaseCallbacks) {
		builder.onSuccess = OtpResponseSuccessHandler(viewModel, isOtpScreen)

		builder.checkAndSetMendatoryAttributes = ScreenErrorHandler(viewModel, isOtpScreen)
		builder.cancellationHandler = CancellationHandler.HANDLER_1
	}
}
