/*
 * Configures the use-case callbacks for loading schedule-pay data. Successes go to
 * SchedulePayCommonSuccessHandler, errors go to SchedulePayCommonErrorHandler, and cancellation
 * goes to CANCEL_HANDLER_B.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SchedulePayLoadBlock(
    private val viewModel: SchedulePayViewModel
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks): Unit {
        useCaseCallbacks.onSuccess = SchedulePayCommonSuccessHandler(viewModel)

        useCaseCallbacks.onError = SchedulePayCommonErrorHandler(viewModel)

        useCaseCallbacks.cancelHandler = CancellationHandler.CANCEL_HANDLER_B

        return Unit
    }
}
