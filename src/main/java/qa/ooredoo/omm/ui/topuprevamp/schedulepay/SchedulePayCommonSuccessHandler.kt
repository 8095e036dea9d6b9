/*
 * Handles a successful schedule-pay call: hides the progress bar, then publishes the response to
 * summaryState only if it is a CommonResponse, ignoring other types.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class SchedulePayCommonSuccessHandler(private val viewModel: SchedulePayViewModel) : Function1<Any, Unit> {
  
  override fun invoke(responseModel: Any) {
    viewModel.showProgressBar(false, true)
    if (responseModel is CommonResponse) viewModel.summaryState.setValue(responseModel as CommonResponse)
  }
}
