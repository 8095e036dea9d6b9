/*
 * Handles the transaction minimum and maximum amounts, then chains the balance request. On status
 * "0" it stores the response in walletBalanceData and copies each non-null limit into
 * TransactionStateHolder; on any other code it hides the progress bar and reports a red-bar API
 * error.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetTxnMinMaxAmountsResponse
import transaction.TransactionStateHolder

class MinMaxAmountsResponseHandler(private val viewModel: VirtualCardViewModel) : Function1<Any, Unit> {
   override fun `invoke`(it: Any) {
      if (it is GetTxnMinMaxAmountsResponse) {
         val getTxnMinMaxAmountsResponse = it as GetTxnMinMaxAmountsResponse;
         if (getTxnMinMaxAmountsResponse.status.code == "0") {
            this.viewModel.walletBalanceData.value.value = it;
            val minAmount = getTxnMinMaxAmountsResponse.minAmount;
            // A null limit leaves the value already held in TransactionStateHolder unchanged.
            if (minAmount != null) {
               TransactionStateHolder.minAmount = minAmount.toLong();
            }

            val maxAmount = getTxnMinMaxAmountsResponse.maxAmount;
            if (maxAmount != null) {
               TransactionStateHolder.maxAmount = maxAmount.toLong();
            }
         } else {
            this.viewModel.showProgressBar(false, false);
            this.viewModel.handleApiError(ApiErrorModel(getTxnMinMaxAmountsResponse.status.value, getTxnMinMaxAmountsResponse.status.code, SnackbarType.RED_BAR));
         }

         // The balance is requested whether or not the amounts were loaded.
         val hashMap = CommonRequestHashMap.getCommonRequestHashMap();
         // BalanceRequestConfigurator sends the result to BalanceResponseHandler, which then
         // fetches the transaction limits. Results that are not a GetTxnMinMaxAmountsResponse
         // never reach this call.
         this.viewModel.commonUseCase.execute(hashMap, ApiRequestType.GETBALANCE, BalanceRequestConfigurator(this.viewModel));
      }

   }
}
