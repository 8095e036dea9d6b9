/*
 * Error callback for ExchangeHouseViewModel2: calls showProgressBar(false, true), then handleError
 * with the error cast to ErrorModel.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ErrorModel

class RemittanceErrorHandler2 (private val viewModel: ExchangeHouseViewModel2):
  Function1<Any, Unit> {
  override fun invoke(throwable: Any) {
    viewModel.showProgressBar(false, true)
    viewModel.handleError(throwable as ErrorModel)
  }

}
