/*
 * Hides the progress bar and passes the failure, which must be an ErrorModel, to the view model's
 * error handling.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorHandler(
 private val viewModel : SchedulePayViewModel)
  : Lambda<Unit>(1), Function1<Any?,Unit>
 {
  override fun invoke(p1: Any?){
   viewModel.showProgressBar(false, false)
   viewModel.handleError(p1 as ErrorModel)
  }



 }
