/*
 * Handles the balance result. A status code of "0" stores the response in cardStatusData; any
 * other code hides the progress bar and reports the status value and code as a red-bar API error.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.PaymentUseCase

class BalanceResponseHandler(private val viewModel: VirtualCardViewModel) : Function1<Any, Unit> {
   override fun `invoke`(it: Any) {
      if (it is BalanceResponse) {
         val balanceResponse = it as BalanceResponse;
         if (balanceResponse.status.code == "0") {
            this.viewModel.cardStatusData.value.value = it;
         } else {
            this.viewModel.showProgressBar(false, false);
            this.viewModel.handleApiError(ApiErrorModel(balanceResponse.status.value, balanceResponse.status.code, SnackbarType.RED_BAR));
         }

         // This runs after both branches, so the limits for VC_LOAD_USE_CASE_ID are fetched even
         // when the balance status was not "0".
         this.viewModel.fetchTransactionLimits(PaymentUseCase.VC_LOAD_USE_CASE_ID.id, false);
      }

   }
}
