/*
 * Handles a failed schedule-pay call: hides the progress bar, then casts the response to
 * ErrorModel for handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.data.model.ErrorModel

class SchedulePayCommonErrorHandler(private val viewModel: SchedulePayViewModel) : Function1<Any, Unit> {
  
  override fun invoke(responseModel: Any) {
    viewModel.showProgressBar(false, true)
    viewModel.handleError(responseModel as ErrorModel)
  }
}
