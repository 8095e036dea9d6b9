/*
 * Handles a completed request by calling showProgressBar(false, true), then publishes the result
 * to otpState only when it is a CommonResponse, without checking any status code.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler constructor(private val viewModel: GiftVouchersViewModel) :
    (Any) -> Unit {
  override fun invoke(t: Any) {
    viewModel.showProgressBar(false, true)
    if (t is CommonResponse) {
      viewModel.otpState.value = t
    }
  }
}
