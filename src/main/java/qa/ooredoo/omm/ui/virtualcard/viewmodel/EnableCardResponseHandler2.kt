/*
 * Hides the progress bar, then turns an EnableVirtualCardResponse into one of three outcomes:
 * success on code "0", a message built from nickName on code "10220", or a red-bar API error for
 * any other code. Results of another type are ignored.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import transaction.TransactionStateHolder

class EnableCardResponseHandler2(private val nickName: String, private val viewModel: VirtualCardViewModel, private val isValidTxnId: Boolean) : Function1<Any, Unit> {
   override fun `invoke`(it: Any) {
      this.viewModel.showProgressBar(false, false);
      if (it is EnableVirtualCardResponse) {
         val enableCardResponse = it as EnableVirtualCardResponse;
         if (enableCardResponse.status.code == "0") {
            // With a valid transaction id, success goes straight into confirmFundTransfer for the
            // stored fundTransferType; otherwise the response is published to cardTransactionData.
            if (this.isValidTxnId) {
               this.viewModel.confirmFundTransfer(TransactionStateHolder.fundTransferType, "", true);
            } else {
               this.viewModel.cardTransactionData.value.value = it;
            }
         } else if (enableCardResponse.status.code == "10220") {
            val template: String = this.viewModel.ooredooApplication.getString(R.string.err_msg_10220);
            // The template's placeholders are filled from nickName, so a nickName of "Travel"
            // takes the place of a single %s in the template.
            val message: String = String.format(template, *arrayOf<Any>(this.nickName));
            val errorModel: UiErrorModel = UiErrorModel(message, SnackbarType.RED_BAR);
            this.viewModel.uiErrorLiveData.value = errorModel;
         } else {
            this.viewModel.handleApiError(ApiErrorModel(enableCardResponse.status.value, enableCardResponse.status.code, SnackbarType.RED_BAR));
         }
      }

   }
}
