/*
 * Handles a successful pre-auth reply and always turns the progress bar off first. For a
 * TransactionPreAuthNAuthResponse, it logs a TRANSACTION_FAILED event when the status code is not
 * "0". It submits a "TXN" rating when the reply has both a rating config and a system id. It then
 * posts the reply to otpSendState, whatever its status. A reply of any other type does nothing
 * beyond the progress bar.
 */
package qa.ooredoo.omm.ui.common

import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthSuccessHandler(
    private val viewModel: OtpViewModel
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is TransactionPreAuthNAuthResponse) {
            // Anything but a "0" status code is reported as a failed transaction
            if (it.status?.code != "0") {
                // Without a transaction date, the current time in millis is formatted as a string
                // instead; a missing amount is logged as "0".
                val submittedDate =
                    CommonUtils.formatMillis(
                        it.transaction?.txnDate ?: System.currentTimeMillis()
                            .toString(),
                        DateFormatType.DATE_LANG_MON_YEAR
                    )

                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    viewModel.buildTransactionParams(
                        submittedDate,
                        "Qatar",
                        it.transaction?.amount?.toString()
                            ?: "0"
                    ),
                    "local_transfer",
                    "easypay_QMM_to_QNB"
                )
            }
            // A reply without a transaction or system id submits no rating.
            if (it.idRatingConfig != null && it.transaction?.systemId != null) {
                // The check above makes the transaction and its system id non-null here.
                viewModel.submitRating(
                    it.idRatingConfig,
                    "TXN",
                    it.transaction!!.systemId!!.toLong()
                )
            }
            (viewModel.otpSendState.value)
                .setValue(it)
        }
    }
}
