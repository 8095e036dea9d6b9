package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the Shahry bill OTP request's callbacks: the OTP response goes to the review state,
 * errors hide the same progress indicator and go to the view model.
 */
class PaymentRequestConfigurator(
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = BankSearchErrorHandler(viewModel, isProgressBtn)
        callbacks.onError = ShahryBillErrorCallback(viewModel, isProgressBtn)
        callbacks.onCancel = CancellationCallback.SHAHRY_BILL_CANCEL
    }
}
