package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets the success, error and cancellation callbacks of a use case execution.
 */
internal class ExecuteCallbacksConfigurer(private val viewModel: ExchangeHouseViewModel) : (UseCaseCallbacks) -> Unit {
  override fun invoke(execute: UseCaseCallbacks) {
    execute.onSuccess = RemittancePurposeResponseHandler(viewModel)
    execute.onError = ErrorHandler(viewModel)
    // Every configured execution shares this one cancellation handler, while success and error
    // handlers are new each time.
    execute.cancellationHandler = CancellationHandler.CANCEL_HANDLER_13
  }
}
