/*
 * Handles a pre-auth response in the progress flow. A status code of "0" starts a
 * transaction-status lookup for the stored txnId and leaves the progress bar up for that follow-up
 * call. Any other code is either posted to timerState or shown as an API error, and then the bar
 * is hidden. Responses of any other type are ignored.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import app.network.ApiRequestType
import app.response.ResponseUtils
import app.model.VoucherSubscriptionData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResponseHandler(private val viewModel: VoucherSubscriptionViewModel,
                             private val isProgressBtn: Boolean) : (Any) -> Unit {

  override fun invoke(any: Any) {
    if (any is TransactionPreAuthNAuthResponse) {
      if (ResponseUtils.hasStatusCode(any, "0")) {
        viewModel.apply {
          ((viewModel.resultState.getValue() as VoucherSubscriptionData?)?.txnId ?: "0").let {
            commonUseCase.execute(CommonRequestHashMap.commonGetTxnStatusHashMap(it.toLong()),
                                    ApiRequestType.COMMONGETTXNSTATUS,
                                    ProgressTxnStatusRequestSetup(viewModel, isProgressBtn))
          }
        }

      } else {
        // When started from the progress button, the raw response goes to timerState instead of a
        // snackbar; otherwise only code 10317 gets the dark alert bar and every other code gets
        // the red bar.
        if (isProgressBtn) {
          viewModel.timerState.setValue(any)
        } else {
          viewModel.handleApiError(ApiErrorModel(any.status.value,
                                                 any.status.code,
                                                 if (ResponseUtils.hasStatusCode(any, "10317")) SnackbarType.DARK_BAR_ALERT else SnackbarType.RED_BAR))
        }
        viewModel.showProgressBar(false, isProgressBtn)

      }

    }

  }

}
