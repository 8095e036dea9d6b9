/*
 * Fills a UseCaseCallbacks for adding a schedule. Success hides the progress bar and pushes any
 * AddScheduleResponse into footerState. Error hides it and forwards the ErrorModel to handleError.
 * Cancel gets a shared handler that does nothing.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.responsemodel.AddScheduleResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SchedulePayExecuteConfigurer(private val viewModel: SchedulePayViewModel) : Function1<UseCaseCallbacks, Unit> {
  
  override fun invoke(callback: UseCaseCallbacks) {
    callback.onSuccess = { responseModel ->
      viewModel.showProgressBar(false, true)
      if (responseModel is AddScheduleResponse) viewModel.footerState.setValue(responseModel as AddScheduleResponse)
    }
    callback.onError = { errorModel ->
      errorModel as ErrorModel
      viewModel.showProgressBar(false, true)
      viewModel.handleError(errorModel)
    }
    callback.onCancel = CancellationHandler.CANCEL_HANDLER_A
    
  }
}
