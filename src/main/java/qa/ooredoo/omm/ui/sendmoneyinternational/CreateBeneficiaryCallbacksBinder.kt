package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Binds the add-beneficiary (MGCREATEBENIFICIARY) reply of the OTP screen's submit
 * (SubmitOtpClickAction) to its handlers: the reply goes to AddBeneficiaryResponseHandler, an
 * error to ThrowableErrorHandlerHidden, a cancellation is ignored.
 */
class CreateBeneficiaryCallbacksBinder(private val viewModel: IrEnterAmountViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = AddBeneficiaryResponseHandler(viewModel)
        callbacks.onError = ThrowableErrorHandlerHidden(viewModel)
        callbacks.onCancel = CancellationCallback.CASE_24
    }
}
