/*
 * Success callback that hides the progress bar and publishes the result to headerState, which
 * SchedulePayOtpFragment observes.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ScheduleResultHandler(
    private val viewModel: SchedulePayViewModel
) : Function1<Any, Unit> {
    override fun invoke(result: Any): Unit {
        viewModel.showProgressBar(false, false)
        // Results that are not a CommonResponse are dropped without updating any state.
        if (result is CommonResponse) {
            viewModel.headerState.value = result
        }
        return Unit
    }
}
