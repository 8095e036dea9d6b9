/*
 * Handles the result of a local P2P transfer. Success is status "0". On success it logs a success
 * event, may submit a rating, and runs DelayedActionTask once after 5 seconds. On failure it hides
 * the progress bar, logs a failure event and shows the status as a red-bar error. Both branches
 * build the same analytics parameters from the transaction's date and amount.
 */
package qa.ooredoo.omm.ui.common

import app.response.ResponseUtils.hasStatusCode
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import app.util.AnalyticsEvent
import java.util.Timer
import java.util.TimerTask
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.cashout.DelayedActionTask

class TransactionResponseHandler(
    private val viewModel: TransferViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Values that are not this response type, null included, are ignored.
        if (p1 !is TransactionPreAuthNAuthResponse) return

        when {
            hasStatusCode(p1, "0") -> {
                // With no transaction date, the current time in milliseconds is formatted instead.
                val date = CommonUtils.formatMillis(p1.transaction?.txnDate ?: System.currentTimeMillis().toString(), DateFormatType.DATE_LANG_MON_YEAR)
                val amount = (p1.transaction?.amount ?: "0").toString()

                val transactionParams = viewModel.buildTransactionParams(date, "Qatar", amount)
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    transactionParams,
                    "local_transfer",
                    "P2P"
                )

                // A missing system id becomes "0", so the rating and the delayed task then receive
                // 0.
                val sysId = p1.transaction?.systemId ?: "0"
                // A rating is submitted only when the response carries a rating config.
                p1.idRatingConfig?.let { viewModel.submitRating(it.toInt(),"TXN",sysId.toLong()) }
                val timer = Timer()
                val task = DelayedActionTask(viewModel, 2,sysId)
                // The task runs once, 5000 ms later, on the Timer's own thread. The finally block
                // cancels the timer even if the task throws, which ends that thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            task.run()
                        } finally {
                            timer.cancel()
                        }
                    }
                }, 5000)
            }
            else -> {
                // Only this branch hides the progress bar. The success branch leaves that to later
                // steps.
                viewModel.showProgressBar(false, false)

                val date = CommonUtils.formatMillis(p1.transaction?.txnDate ?: System.currentTimeMillis().toString(), DateFormatType.DATE_LANG_MON_YEAR)
                val amount = (p1.transaction?.amount ?: "0").toString()

                val transactionParams = viewModel.buildTransactionParams(date, "Qatar", amount)
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    transactionParams,
                    "local_transfer",
                    "P2P"
                )
                viewModel.handleApiError(
                    ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }


}
