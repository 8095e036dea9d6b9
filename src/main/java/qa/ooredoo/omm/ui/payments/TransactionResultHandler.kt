/*
 * Acts as the success callback for a top-up transaction. It always logs exactly one analytics
 * event with a date, a country and an amount: a success event when the status code is "0", a
 * failed event otherwise. It then raises a red-bar API error unless the code is "0", "10195" or
 * "10156".
 */
package qa.ooredoo.omm.ui.payments

import kotlin.Function1
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper

/**
 * Logs the Karwa smart card top-up result and shows an error for status codes
 * that are not handled elsewhere.
 */
class TransactionResultHandler(
    private val viewModel: PaymentViewModel2,
    private val fragment: KarwaReviewFragment
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // The cast throws if the result is not a TransactionPreAuthNAuthResponse.
        val response = obj as TransactionPreAuthNAuthResponse

        // Log transaction analytics based on result
        if (ResponseUtils.hasStatusCode(response, "0")) {
            // A missing transaction date falls back to the current time in milliseconds as a
            // string, and a missing amount falls back to "0". The event is therefore logged even
            // when the response has no transaction.
            FeedbackHelper.logAnalyticsEvent(
                AnalyticsEvent.TRANSACTION_SUCCESS,
                viewModel.buildTransactionParams(
                    CommonUtils.formatMillis(
                        response.transaction?.txnDate ?: java.lang.String.valueOf(
                            System.currentTimeMillis()
                        ), DateFormatType.LANG_DATE_MON_YEAR_TIME
                    ), "Qatar",
                    response.transaction?.amount?.toString() ?: "0"
                ), "onlinePayement_InApp", "karwa_smartCard_topup"
            )
        } else {
            // Uses the same parameters as the success event; only the event type differs.
            FeedbackHelper.logAnalyticsEvent(
                AnalyticsEvent.TRANSACTION_FAILED,
                viewModel.buildTransactionParams(
                    CommonUtils.formatMillis(
                        response.transaction?.txnDate ?: java.lang.String.valueOf(
                            System.currentTimeMillis()
                        ), DateFormatType.LANG_DATE_MON_YEAR_TIME
                    ), "Qatar", response.transaction?.amount?.toString() ?: "0"
                ), "onlinePayement_InApp", "karwa_smartCard_topup"
            )
        }

        // Show the error unless the status is one of the handled codes
        if (!ResponseUtils.hasStatusCode(response, "0") &&
            !ResponseUtils.hasStatusCode(response, "10195") &&
            !ResponseUtils.hasStatusCode(response, "10156")
        ) {
            // The error goes through the fragment's view model, not the PaymentViewModel2 given to
            // this handler. It carries the response's status value and code.
            fragment.viewModel.handleApiError(
                ApiErrorModel(
                    response.status.value,
                    response.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
