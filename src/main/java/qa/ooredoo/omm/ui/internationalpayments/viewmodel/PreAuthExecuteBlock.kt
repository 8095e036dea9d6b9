/*
 * Wires a pre-auth use case call so that the success and error handlers get the same view model
 * and the same isProgressBtn flag, which makes them turn progress off the same way, with
 * executionMode HANDLER_14.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class PreAuthExecuteBlock(
  private val viewModel: InternationalPaymentsViewModel,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
  // This call never shows its progress on the button.
  private val isProgressBtn = false

  @Override
  override fun invoke(it: UseCaseCallbacks): Unit {
    it.onSuccess = PreAuthSuccessHandler(viewModel, isProgressBtn)
    it.onError = PreAuthErrorHandler(viewModel, isProgressBtn)
    it.executionMode = CancellationHandler.HANDLER_14
  }
}
