/*
 * Handles the pre-authorization reply for a Shahry bill payment. On status "0", it logs success
 * analytics twice, with and without the "bill_payment" argument. It submits a rating when both a
 * rating config and a systemId exist, stores the systemId as the transaction id, and runs
 * PaymentAuthTask on a one-shot Timer after five seconds. On any other status, it hides the
 * progress bar and logs the same pair of events as failures. Every TransactionPreAuthNAuthResponse
 * is then published through isSubmitting.
 */
package qa.ooredoo.omm.ui.payments

import app.response.ResponseUtils
import java.util.Timer
import kotlin.concurrent.timerTask
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.AnalyticsEvent
import app.util.FeedbackHelper as AnalyticsHelper
import app.util.DateFormatType
import app.util.CommonUtils

internal class PreAuthResponseHandler3(
    private val shahryBillData: ShahryBillData,
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(it, "0")) {

                // Without a transaction date, the current time in millis is formatted instead, so
                // the analytics always carry a date.
                val formattedDate = CommonUtils.formatMillis(
                    it.transaction?.txnDate
                        ?: System.currentTimeMillis().toString(),
                    DateFormatType.LANG_DATE_MON_YEAR_TIME
                )

                val countryName = "Qatar"
                // A missing transaction or amount is reported as "0".
                val amount = it.transaction?.amount?.toString() ?: "0"

                val data = viewModel.buildTransactionParams(
                    formattedDate,
                    countryName,
                    amount
                )

                AnalyticsHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    data,
                    "ooredooServices_postpaid"
                )

                AnalyticsHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    data,
                    "ooredooServices_postpaid",
                    "bill_payment"
                )

                // A rating is submitted only with a rating config and the transaction's systemId.
                if (it.idRatingConfig != null && it.transaction?.systemId != null)
                    viewModel.submitRating(it.idRatingConfig!!, "TXN", it.transaction!!.systemId!!.toLong())

                // This is set before the delayed task is built with the same shahryBillData.
                // Without a systemId, the id becomes "0".
                shahryBillData.setTxnId(it.transaction?.systemId ?: "0")

                val task = PaymentAuthTask(
                    1,
                    viewModel,
                    shahryBillData,
                    isProgressBtn
                )
                // The task runs on the Timer's own background thread, not the main thread. The
                // finally block cancels the timer even if the task throws, so its thread does not
                // linger.
                val timer = Timer()
                timer.schedule(timerTask {
                    try {
                        task.run()
                    } finally {
                        timer.cancel()
                    }
                }, 5000L)
            } else {
                viewModel.showProgressBar(false, isProgressBtn)

                val formattedDate = CommonUtils.formatMillis(
                    it.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                    DateFormatType.LANG_DATE_MON_YEAR_TIME
                )

                val countryName = "Qatar"
                val amount = it.transaction?.amount?.toString() ?: "0"

                val data = viewModel.buildTransactionParams(
                    formattedDate,
                    countryName,
                    amount
                )

                AnalyticsHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    data,
                    "ooredooServices_postpaid"
                )

                AnalyticsHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    data,
                    "ooredooServices_postpaid",
                    "bill_payment"
                )
            }
            viewModel.isSubmitting.setValue(it)
        }
    }
}
