/*
 * Configures the use-case callbacks for submitting a schedule. Results go to
 * ScheduleResultHandler, errors go to ScheduleErrorHandler, and cancellation goes to
 * CANCEL_HANDLER_C.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SchedulePaySubmitBlock(
    private val viewModel: SchedulePayViewModel
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks): Unit {
        useCaseCallbacks.onSuccess = ScheduleResultHandler(viewModel)
        useCaseCallbacks.onError = ScheduleErrorHandler(viewModel)
        useCaseCallbacks.cancelHandler = CancellationHandler.CANCEL_HANDLER_C
        return Unit
    }
}
