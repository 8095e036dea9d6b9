/*
 * Hides the progress bar, then passes the ErrorModel to the view model's handleError, as
 * DefaultErrorHandler does.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class ThrowableErrorHandler(private val viewModel: VirtualCardViewModel) : Function1<ErrorModel, Unit> {
   override fun `invoke`(error: ErrorModel) {
      this.viewModel.showProgressBar(false, false);
      this.viewModel.handleError(error);
   }
}
