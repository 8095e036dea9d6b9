/*
 * Wires the callbacks of verifyStatementInquiry's request: VerifyStatementSuccessHandler on
 * success, VerifyStatementErrorHandler in the checkAndSetMendatoryAttributes slot, and HANDLER_15
 * for cancellation.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class VerifyStatementRequestBuilder(private val viewModel: InternationalPaymentsViewModel) : (UseCaseCallbacks) -> Unit {
	override fun invoke(builder: UseCaseCallbacks) {
		builder.onSuccess = VerifyStatementSuccessHandler(viewModel)
		builder.checkAndSetMendatoryAttributes = VerifyStatementErrorHandler(viewModel)
		builder.cancellationHandler = CancellationHandler.HANDLER_15
	}
}
