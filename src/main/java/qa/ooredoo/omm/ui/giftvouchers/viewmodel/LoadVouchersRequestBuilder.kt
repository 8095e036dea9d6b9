/*
 * Wires the products request: invoke fills the given UseCaseCallbacks with the products success
 * handler, the products error handler and the shared cancelHandler0, and both handlers hold the
 * same view model.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callback for gift cards products request building
 */
class LoadVouchersRequestBuilder constructor(private val viewModel: GiftVouchersViewModel) :
    (UseCaseCallbacks) -> Unit {
  override fun invoke(t: UseCaseCallbacks) {
    t.apply {
      onSuccess = GiftVouchersProductsHandler(viewModel)
      onError = GiftVouchersProductsErrorHandler(viewModel)
      onCancel = CancellationIgnorer.cancelHandler0
    }
  }
}
