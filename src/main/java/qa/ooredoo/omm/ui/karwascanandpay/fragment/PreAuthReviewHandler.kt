/*
 * Handles the pre-authorization reply sent from the review screen. On code "0" it may submit a
 * rating for the transaction, then stores the system id as the transaction id. It next fetches the
 * transaction status and forwards that reply through a TxnStatusObserver into the view model's
 * status live data. Other codes are shown as a red snackbar.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

class PreAuthReviewHandler(
    private val viewModel: KarwaQRViewModel
) : Function1<TransactionPreAuthNAuthResponse, Unit> {

    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (ResponseUtils.hasStatusCode(response, "0")) {
            // A reply without a transaction or system id submits no rating.
            if (response.idRatingConfig != null) {
                response.transaction?.systemId?.let { systemId ->
                    viewModel.submitRating(
                        response.idRatingConfig!!,
                        "TXN",
                        systemId.toLong()
                    )
                }
            }
            val transaction = response.transaction
            if (transaction != null) {
                viewModel.paymentState.apply {
                    // A missing system id is stored as "0". With no transaction the earlier txnId
                    // is kept, so the status fetch below uses whichever value is current.
                    txnId = transaction.systemId ?: "0"
                }
            }
            viewModel.fetchTxnStatus(viewModel.paymentState.txnId, true) { TxnStatusObserver(viewModel)(it as CommonGetTxnStatusResponse) }
        } else {
            viewModel.handleApiError(
                ApiErrorModel(
                    response.status.value,
                    response.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
