/*
 * Success callback for the transfer tagged "virtualCard_to_walletTransfer" in analytics. It first
 * calls showProgressBar(false, false), then acts only on a TransactionPreAuthNAuthResponse. When
 * ResponseUtils.hasStatusCode matches "0", it logs TRANSACTION_SUCCESS, may submit a rating and
 * publishes the response to cardListData. Otherwise it logs TRANSACTION_FAILED and sends the
 * response status to handleApiError as a red snackbar. Both branches build identical analytics
 * params from the transaction's date and amount, with "Qatar" as the receiver country.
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

class VirtualCardTransferPreAuthHandler(private val viewModel: VirtualCardViewModel) : Lambda<Unit>(1),
    (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)

        // A result of any other type is ignored after the progress call.
        if (it is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(it, "0")) {
                // A missing transaction or txnDate falls back to the current epoch millis as a
                // string, so formatMillis always receives input. For example, a null transaction
                // gives the current time and an amount of "0".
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
                    "cardManagment", "virtualCard_to_walletTransfer"
                )

                // The rating step runs only when idRatingConfig and the transaction's systemId are present.
                if (it.idRatingConfig != null && it.transaction?.systemId != null) {
                    // The !! operators rely on the enclosing condition having already proved that
                    // transaction and systemId are non-null, so keep the check and these reads
                    // together when editing either.
                    viewModel.submitRating(it.idRatingConfig,
                        actionId = "TXN",
                        actionValue = it.transaction!!.systemId!!.toLong()
                    )
                }
                // Only the success branch writes the response to cardListData; on failure
                // observers of that holder see nothing new.
                viewModel.cardListData.value.setValue(it)
            } else {
                // Same date and amount fallbacks as the success branch, so the failure event
                // carries the same parameter shape.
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
                    "cardManagment", "virtualCard_to_walletTransfer"
                )
                // The status value and code from the response become the ApiErrorModel, shown with
                // SnackbarType.RED_BAR.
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
