/*
 * Result callback for a transfer on TransferViewModel that acts only on a
 * TransactionPreAuthNAuthResponse. When ResponseUtils finds status code "0", it submits a rating
 * if one is configured and posts the response to balanceState. For any other code it logs
 * TRANSACTION_FAILED with the formatted date and amount and passes the status value and code to
 * handleApiError as a RED_BAR error.
 */
package qa.ooredoo.omm.ui.common

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import app.response.ResponseUtils

class OnTransferResultHandler(
    private val transferViewModel: TransferViewModel,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(output: Any) {
        // The bar is hidden before the type check, so it also goes away for results of any other
        // type.
        transferViewModel.showProgressBar(false, false)
        if (output is TransactionPreAuthNAuthResponse) {
            val transferResponse = output
            if (ResponseUtils.hasStatusCode(transferResponse, "0")) {
                // A rating is sent only when idRatingConfig is present, using type "TXN" and the
                // transaction systemId, which must be present and parse as a Long.
                if (transferResponse.idRatingConfig != null) {
                    val ratingScore = transferResponse.idRatingConfig
                    val txnId = transferResponse.transaction?.systemId!!
                    transferViewModel.submitRating(ratingScore, "TXN", txnId.toLong())
                }
                // balanceState receives the whole response, after any rating call has been made.
                transferViewModel.balanceState.value = output

            } else {
                // Falls back to the current time when txnDate is missing; this path formats with
                // DATE_LANG_MON_YEAR, not the date-and-time format.
                val millis = transferResponse.transaction?.txnDate ?: System.currentTimeMillis().toString()
                val txnDateFormatted = CommonUtils.formatMillis(millis, DateFormatType.DATE_LANG_MON_YEAR)
                /** Record the transaction failure event with details */
                val attributes = transferViewModel.buildTransactionParams(
                    txnDateFormatted,
                    "Qatar",
                    transferResponse.transaction?.amount?.toString() ?: "0",
                )
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_FAILED, attributes, "local_transfer", "easypay_QMM_to_QNB")
                // ApiErrorModel is built from the status value, then the status code, then
                // RED_BAR.
                transferViewModel.handleApiError(
                    ApiErrorModel(
                        transferResponse.status.value,
                        transferResponse.status.code,
                        SnackbarType.RED_BAR,
                    ),
                )
            }
        }
    }
}
