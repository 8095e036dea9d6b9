/*
 * Handles the reply to an authorization request sent with an OTP. On status "0" it may submit a
 * rating and copies the transaction id and date into the shared buy-offer model in
 * TransactionHolder. It then asks the view model for the transaction status by that id and hands
 * the result to TxnStatusLiveDataUpdater, which puts it in offerState. On failure it hides the
 * progress bar, clears the entered OTP and shows the error under the OTP field.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.buyoffer.TransactionHolder
import app.util.CommonUtils

class PreAuthOtpResponseHandler(
    private val fragment: UPOtpFragment,
    private val viewModel: UrbanPointViewModel
) : (TransactionPreAuthNAuthResponse) -> Unit {

    override fun invoke(resp: TransactionPreAuthNAuthResponse) {
        when {
            ResponseUtils.hasStatusCode(resp, "0") -> {
                // A rating is submitted only when the response carries a rating config and a transaction systemId.
                resp.idRatingConfig?.let { cfg -> resp.transaction?.systemId?.let { viewModel.submitRating(cfg, "TXN", it.toLong()) } }
                val buyOffer = TransactionHolder.upBuyOfferModel
                // When the response has no transaction, authTxnId and txnDate keep whatever the
                // model held before, and that older id is what fetchTxnStatus then receives.
                resp.transaction?.let { txn ->
                    buyOffer.authTxnId = txn.systemId ?: "0"
                    // A missing date falls back to the current time in milliseconds.
                    buyOffer.txnDate   = txn.txnDate?.toLong() ?: System.currentTimeMillis()
                }
                viewModel.fetchTxnStatus(buyOffer.authTxnId, true) { TxnStatusLiveDataUpdater(viewModel)(it as CommonGetTxnStatusResponse) }
            }

            else -> {
                viewModel.showProgressBar(false, true)
                val context = fragment.requireContext()
                val message = ResponseUtils.getErrorMessage(resp, context, resp.status)
                // The OTP is cleared before the error is set, so the user retypes the whole code.
                fragment.binding.otpInput.setText("")
                CommonUtils.errorShown = true
                fragment.binding.otpLayout.postInvalidate()
                fragment.binding.otpLayout.error = message
            }
        }
    }
}
