/*
 * Fills the callbacks for a use-case run. Success goes to ReferralResponseHandler, errors go to
 * ErrorHandler, and cancellation goes to the shared CancellationHandler, which ignores it.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigurer(
    private val viewModel: RecurringPaymentsViewModel
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = ReferralResponseHandler(viewModel)
            onError = ErrorHandler(viewModel)
            onCancel = CancellationHandler.cancelHandlerZero
        }
    }

}
