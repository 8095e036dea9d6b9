/*
 * Hides the progress bar and forwards the ErrorModel to handleError, following the same steps as
 * DefaultErrorHandler.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class GenericErrorHandler(private val viewModel: VirtualCardViewModel) : Function1<ErrorModel, Unit> {
   override fun `invoke`(error: ErrorModel) {
      this.viewModel.showProgressBar(false, false);
      this.viewModel.handleError(error);
   }
}
