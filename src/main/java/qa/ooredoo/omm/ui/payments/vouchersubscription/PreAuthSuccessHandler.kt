/*
 * Handles the first pre-auth response. The progress bar is hidden before anything else, so it goes
 * away for every outcome. On status "0" the transaction is turned into a VoucherSubscriptionData
 * stored in resultState, which later steps read for the txnId, amount and msisdn. Other codes show
 * a red error bar.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import app.model.VoucherSubscriptionData
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthSuccessHandler(private val viewModel: VoucherSubscriptionViewModel) : (Any) -> Unit {

  override fun invoke(any: Any) {
    viewModel.showProgressBar(false, false)
    if (any is TransactionPreAuthNAuthResponse) {
      if (ResponseUtils.hasStatusCode(any, "0")) {
        // The last logged-in msisdn comes from shared preferences and defaults to an empty string.
        val msisdn = viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "")
        // If the response has no transaction, resultState is left unchanged. The amount is divided
        // by 100 before it becomes a string, and missing fields fall back to "0" or false.
        any.transaction?.apply {
          viewModel.resultState.setValue(VoucherSubscriptionData("STARZPLAY",
                                                          amount?.div(100)?.toString() ?: "0",
                                                          payerFee ?: "0",
                                                          msisdn = msisdn ?: "",
                                                          otpRequiredForTxn = otpRequiredForTxn ?: false,
                                                          txnId = systemId ?: "0"))
        }
      } else {
        viewModel.handleApiError(ApiErrorModel(any.status.value,
                                               any.status.code,
                                               SnackbarType.RED_BAR))
      }
    }
  }

}
