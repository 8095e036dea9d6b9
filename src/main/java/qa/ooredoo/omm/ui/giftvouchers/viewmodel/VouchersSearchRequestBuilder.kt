/*
 * Wires the voucher search request: invoke sets onSuccess to VouchersSearchResultHandler, onError
 * to VouchersSearchErrorHandler and onCancel to cancelHandler0, all bound to one view model.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callback for vouchers search request building
 */
class VouchersSearchRequestBuilder constructor(private val viewModel: GiftVouchersViewModel) :
    (UseCaseCallbacks) -> Unit {
  override fun invoke(t: UseCaseCallbacks) {
    t.apply {
      onSuccess = VouchersSearchResultHandler(viewModel)
      onError = VouchersSearchErrorHandler(viewModel)
      onCancel = CancellationIgnorer.cancelHandler0
    }
  }
}
