/*
 * Wires an OTP authorization request's callbacks. VoucherTxnStatusSuccessHandler gets the success
 * with the bill data and otp, OtpErrorHandler2 fills the checkAndSetMendatoryAttributes slot, and
 * the cancellation handler is the fixed HANDLER_6.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import app.data.model.IntlPaymentsData

class OtpAuthRequestBuilder(private val shahryBillData: IntlPaymentsData, private val otp: String, private val viewModel: InternationalPaymentsViewModel) : (UseCaseCallbacks) -> Unit {
	override fun invoke(builder: UseCaseCallbacks) {
		builder.onSuccess = VoucherTxnStatusSuccessHandler(shahryBillData, otp, viewModel)

		builder.checkAndSetMendatoryAttributes = OtpErrorHandler2(otp, viewModel)
		builder.cancellationHandler = CancellationHandler.HANDLER_6
	}
}
