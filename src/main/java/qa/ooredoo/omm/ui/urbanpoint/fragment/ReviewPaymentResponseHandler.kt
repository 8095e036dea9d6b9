/*
 * On a payment response with status code "0", submits an optional transaction rating and copies
 * the transaction id and date into the shared buy-offer model in TransactionHolder. It then
 * requests the status for that id, passing the result to TxnStatusHandler, which publishes it
 * through offerState. Any other status hides the progress bar and reports the status value and
 * code as a red-bar API error.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import app.buyoffer.TransactionHolder
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

/**
 * Handles the payment response and requests the transaction status.
 */
class ReviewPaymentResponseHandler(
    private val viewModel: UrbanPointViewModel,
    private val fragment: UPReviewPaymentFragment,
) : (TransactionPreAuthNAuthResponse) -> Unit {

    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (ResponseUtils.hasStatusCode(response, "0")) {
            // A rating of type "TXN" is submitted only when the response carries a rating config
            // and a transaction systemId.
            if (response.idRatingConfig != null) {
                val ratingId = response.idRatingConfig!!
                response.transaction?.systemId?.let { systemId ->
                    viewModel.submitRating(ratingId, "TXN", systemId.toLong())
                }
            }
            fragment.viewModel as UrbanPointViewModel
            val model = TransactionHolder.upBuyOfferModel
            // A missing systemId becomes "0" and a missing txnDate becomes the current time; with
            // no transaction, the model keeps its earlier values.
            response.transaction?.let { transaction ->
                model.authTxnId = transaction.systemId ?: "0"
                model.txnDate = transaction.txnDate?.toLong() ?: System.currentTimeMillis()
            }
            viewModel.fetchTxnStatus(model.authTxnId, false) { TxnStatusHandler(viewModel)(it as CommonGetTxnStatusResponse) }
        } else {
            viewModel.showProgressBar(false, false)
            viewModel.handleApiError(
                ApiErrorModel(
                    message = response.status.value,
                    code = response.status.code,
                    snackbarType = SnackbarType.RED_BAR
                )
            )
        }
    }

}
