/*
 * Hides the progress bar for every result, then stores the result in cardFeeData only when it is a
 * GetAttachmentResponse; other types are dropped.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse

class AttachmentResponseHandler(private val viewModel: VirtualCardViewModel) : Function1<Any, Unit> {
   override fun `invoke`(it: Any) {
      this.viewModel.showProgressBar(false, false);
      if (it is GetAttachmentResponse) {
         this.viewModel.cardFeeData.value.value = it;
      }

   }
}
