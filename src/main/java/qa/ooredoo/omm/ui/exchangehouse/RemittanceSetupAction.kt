/*
 * Sets remittance callbacks on a UseCaseCallbacks holder cast from Any: the common success
 * handler, the error handler that calls showProgressBar(false, true), and cancel handler 1.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RemittanceSetupAction (private val viewModel: ExchangeHouseViewModel2):
  Function1<Any, Unit> {

  override fun invoke(scope: Any) {
    val callbacks = scope as UseCaseCallbacks
    callbacks.apply {
      onSuccess = CommonResponseHandler(viewModel)
      onError = RemittanceErrorHandler2(viewModel)
      onCancel = CancellationHandler.CANCEL_HANDLER_1
    }
  }
}
