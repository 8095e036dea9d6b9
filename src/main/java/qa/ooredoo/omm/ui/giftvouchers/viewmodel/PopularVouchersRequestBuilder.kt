/*
 * Wires the popular vouchers request: invoke sets onSuccess to PopularVouchersHandler, onError to
 * PopularVouchersErrorHandler2 and onCancel to cancelHandler0, all bound to one view model.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callback for popular vouchers request building
 */
class PopularVouchersRequestBuilder constructor(private val viewModel: GiftVouchersViewModel) :
    (UseCaseCallbacks) -> Unit {
  override fun invoke(t: UseCaseCallbacks) {
    t.apply {
      onSuccess = PopularVouchersHandler(viewModel)
      onError = PopularVouchersErrorHandler2(viewModel)
      onCancel = CancellationIgnorer.cancelHandler0
    }
  }
}
