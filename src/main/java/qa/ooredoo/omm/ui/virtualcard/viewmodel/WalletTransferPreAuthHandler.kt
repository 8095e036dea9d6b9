/*
 * Success callback for the transfer tagged "walletTransfer_to_virtualCard" in analytics. It first
 * calls showProgressBar(false, false), then acts only on a TransactionPreAuthNAuthResponse. If
 * ResponseUtils.hasStatusCode matches "0", it logs TRANSACTION_SUCCESS, may submit a rating and
 * sets the response on cardListData. Any other status logs TRANSACTION_FAILED and goes to
 * handleApiError as a red snackbar. Both branches derive identical params from the transaction
 * date and amount, with receiver country "Qatar".
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class WalletTransferPreAuthHandler(private val viewModel: VirtualCardViewModel) : Lambda<Unit>(1),
    (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)

        // A result of any other type passes through without further effect.
        if (it is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(it, "0")) {

                // Without a transaction or txnDate, the current epoch millis as a string stands in
                // as the date. Likewise a null transaction or amount yields "0", so the params
                // never miss either field.
                val transactionDate = it.transaction?.txnDate
                    ?: System.currentTimeMillis().toString()
                val formattedDate = CommonUtils.formatMillis(
                    transactionDate,
                    DateFormatType.DATE_LANG_MON_YEAR
                )
                val amount = it.transaction?.amount?.toString() ?: "0"



                val params = viewModel.buildTransactionParams(
                    dateOfCreation = formattedDate,
                    receiverCountry = "Qatar",
                    amount = amount
                )

                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS, params,
                    "cardManagment", "walletTransfer_to_virtualCard")

                // A rating is submitted only when the response carries a rating config and a systemId.
                if (it.idRatingConfig != null && it.transaction?.systemId != null) {
                    // The !! operators are valid only because the surrounding condition already
                    // checked transaction and systemId for null, so keep the check and these reads
                    // together when editing either.
                    viewModel.submitRating(it.idRatingConfig,
                        actionId = "TXN",
                        actionValue = it.transaction!!.systemId!!.toLong()
                    )
                }


                // Publishing to cardListData happens only here; the failure branch leaves it
                // untouched.
                viewModel.cardListData.value.setValue(it)
            } else {

                // Same fallbacks as the success branch, so both analytics events carry the same
                // keys.
                val transactionDate = it.transaction?.txnDate
                    ?: System.currentTimeMillis().toString()
                val formattedDate = CommonUtils.formatMillis(
                    transactionDate,
                    DateFormatType.DATE_LANG_MON_YEAR
                )
                val amount = it.transaction?.amount?.toString() ?: "0"

                val params = viewModel.buildTransactionParams(
                    dateOfCreation = formattedDate,
                    receiverCountry = "Qatar",
                    amount = amount
                )

                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED, params,
                    "cardManagment", "walletTransfer_to_virtualCard"
                )
                // The response's status value and code are wrapped with SnackbarType.RED_BAR for
                // handleApiError.
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value, it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }

}
