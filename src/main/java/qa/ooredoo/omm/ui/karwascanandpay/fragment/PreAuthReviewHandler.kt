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
            // Assumes that a reply with a rating config also has a transaction whose system id
            // parses as a Long.
            if (response.idRatingConfig != null) {
                viewModel.submitRating(
                    response.idRatingConfig!!,
                    "TXN",
                    response.transaction!!.systemId!!.toLong()
                )
            }
            val transaction = response.transaction
            // txnId changes only when a transaction is present. Without one, the status fetch uses
            // the earlier txnId.
            if (transaction != null) {
                viewModel.paymentState.apply {
                    txnId = transaction.systemId ?: "0"
                }
            }
            // TxnStatusObserver receives the status result.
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
