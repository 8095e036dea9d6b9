/*
 * Success callback for a P2P transfer on OtpViewModel that handles only
 * TransactionPreAuthNAuthResponse results. It builds analytics attributes from the formatted date
 * and amount, then branches on ResponseUtils status code "0". On a match it logs
 * TRANSACTION_SUCCESS and runs DelayedActionTask five seconds later on a Timer thread. Otherwise
 * it hides the progress bar, logs TRANSACTION_FAILED and pushes the response into txnStatusState.
 * In either branch a rating is submitted when idRatingConfig is present.
 */
package qa.ooredoo.omm.ui.common

import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.jvm.internal.Lambda
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.cashout.DelayedActionTask
import app.response.ResponseUtils

class OnTransferSuccessHandler(
    private val viewModel: OtpViewModel,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(response: Any) {
        if (response is TransactionPreAuthNAuthResponse) {
            val transferResponse = response
            val millis = transferResponse.transaction?.txnDate ?: System.currentTimeMillis().toString()
            val txnDateFormatted = CommonUtils.formatMillis(millis, DateFormatType.DATE_LANG_MON_YEAR)
            val amount = transferResponse.transaction?.amount?.toString() ?: "0"
            val attributes = viewModel.buildTransactionParams(
                txnDateFormatted, "Qatar", amount,
            )
            // This handler hides the progress bar only on the non-"0" path; on the "0" path it
            // leaves the bar as it is.
            if (ResponseUtils.hasStatusCode(transferResponse, "0")) {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_SUCCESS, attributes, "local_transfer", "P2P")
                // Runs the follow-up task after five seconds
                val timer = Timer()
                // The task runs on the Timer's own background thread, not the main thread;
                // cancelling in finally ends that thread even if the task throws.
                timer.schedule(5000) {
                    try {
                        DelayedActionTask(response, 1, viewModel).run()
                    } finally {
                        timer.cancel()
                    }
                }
            } else {
                viewModel.showProgressBar(false, true)
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_FAILED, attributes, "local_transfer", "P2P")
                // txnStatusState.value is a holder whose setValue receives the raw response.
                viewModel.txnStatusState.value.setValue(response)
            }
            if (transferResponse.idRatingConfig != null) {
                // A missing systemId defaults to "0", so the rating is still submitted, with id 0.
                val ratingScore = transferResponse.idRatingConfig.toInt()
                val txnSystemId = transferResponse.transaction?.systemId ?: "0"
                viewModel.submitRating(ratingScore, "TXN", txnSystemId.toLong())
            }
        }
    }
}
