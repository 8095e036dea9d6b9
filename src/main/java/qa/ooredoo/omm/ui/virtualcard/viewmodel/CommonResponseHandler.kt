/*
 * Hides the progress bar, passing isResendOtp through as its second flag, and publishes any
 * CommonResponse to commonResponseData; other result types are ignored.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler(private val viewModel: VirtualCardViewModel, private val isResendOtp: Boolean) : Function1<Any, Unit> {
   override fun `invoke`(it: Any) {
      viewModel.showProgressBar(false, this.isResendOtp);
      if (it is CommonResponse) {
         viewModel.commonResponseData.value = it;
      }

   }
}
