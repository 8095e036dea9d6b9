/*
 * Success callback for the pre-auth transaction; input of any other type is ignored. For a
 * TransactionPreAuthNAuthResponse, it logs a success or failure analytics event chosen by the
 * status code and submits a rating when one applies. It then publishes the response to
 * transactionPreAuthLiveData and, as a one-shot Success event, to otpPreAuthLiveData. Event
 * parameters come from buildTransactionParams, fed with the formatted date,
 * TopUpStateHolder.serviceName and the amount. Unlike the sibling handlers, it never touches the
 * progress indicator.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import app.topup.TopUpStateHolder
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * Handler for transaction pre-auth response
 */
class TransactionPreAuthHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if (it is TransactionPreAuthNAuthResponse) {
            // Logs the transaction result before publishing the response
            if (it.hasStatusCode("0")) {
                // When the transaction or its date is missing, the current epoch millis is used as
                // a string, so the logged date becomes the handling time.
                val txnDate = it.transaction?.txnDate ?: System.currentTimeMillis().toString()
                // A missing transaction or amount is logged as "0".
                val params = viewModel.buildTransactionParams(
                    CommonUtils.formatMillis(
                        txnDate,
                        DateFormatType.DATE_LANG_MON_YEAR
                    ),
                    TopUpStateHolder.serviceName,
                    it.transaction?.amount?.toString() ?: "0"
                )
                // Each event is logged twice with the same params: once with three arguments, and
                // once with an extra fourth label argument.
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_SUCCESS, params, "ooredooServices_prepaid")
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    params,
                    "ooredooServices_prepaid",
                    "international_topup"
                )
            } else {
                // The failure branch builds params exactly as the success branch does, and only
                // the event constant differs. Any change to the parameters must therefore be made
                // in both branches.
                val txnDate = it.transaction?.txnDate ?: System.currentTimeMillis().toString()
                val params = viewModel.buildTransactionParams(
                    CommonUtils.formatMillis(
                        txnDate,
                        DateFormatType.DATE_LANG_MON_YEAR
                    ),
                    TopUpStateHolder.serviceName,
                    it.transaction?.amount?.toString() ?: "0"
                )
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_FAILED, params, "ooredooServices_prepaid")
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    params,
                    "ooredooServices_prepaid",
                    "international_topup"
                )
            }

            // A rating is sent only when a rating config exists and transaction and systemId
            // are present and numeric.
            val ratingSystemId = it.transaction?.systemId?.toLongOrNull()
            if (it.idRatingConfig != null && ratingSystemId != null)
                viewModel.submitRating(
                    it.idRatingConfig!!,
                    "TXN",
                    ratingSystemId
                )

            // Analytics and rating run before publishing, so observers see the response only after
            // those calls return. If one of them throws, neither live data is updated.
            viewModel.transactionPreAuthLiveData.setValue(it)
            viewModel.otpPreAuthLiveData.value.value = qa.ooredoo.omm.ui.sendmoneyinternational.Event(qa.ooredoo.omm.data.remote.Resource.Success(it))
        }
    }
}
