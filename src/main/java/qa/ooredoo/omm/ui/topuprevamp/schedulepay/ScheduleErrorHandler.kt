/*
 * Error callback for the schedule submit use case: it hides the progress bar and hands the
 * ErrorModel to the view model.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Any argument that is not an ErrorModel makes the cast throw ClassCastException.
 */
class ScheduleErrorHandler(
    private val viewModel: SchedulePayViewModel
) : Function1<Any, Unit> {
    override fun invoke(o: Any): Unit {
        val error: ErrorModel = o as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
        return Unit
    }
}
