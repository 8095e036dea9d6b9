/*
 * Binds a use case's callbacks to the send-money view model: success goes to
 * ValidateBeneficiaryResponseHandler2, error goes to RemittanceErrorModelHandler, and completion
 * goes to DefaultErrorHandler.SEND_MONEY_COMPLETE.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UseCaseCallbackBinder(
    private val viewModel: SendMoneyInternationalViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(value: UseCaseCallbacks) {
        value.onSuccess = ValidateBeneficiaryResponseHandler2(viewModel)
        value.onError = RemittanceErrorModelHandler(viewModel)
        value.onComplete = DefaultErrorHandler.SEND_MONEY_COMPLETE
    }
}
