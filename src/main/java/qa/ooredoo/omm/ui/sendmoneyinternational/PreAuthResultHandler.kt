/*
 * Handles the international transfer's pre-auth reply for SendMoneyViewModel. It hides the
 * progress bar, then builds analytics parameters from the reply and from the captured recipient's
 * country and delivery option. It logs an event and a payment event tagged with the PI type's
 * label, as success or failure. On status "0" it may submit a rating and then publishes the reply
 * on errorState; otherwise it reports a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse

class PreAuthResultHandler(
    private val viewModel: SendMoneyViewModel,
    private val piType: String,
    private val additionalData: CapturedRecipientInfo
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(any: Any): Unit {
        viewModel.showProgressBar(false, false)
        if (any is PreAuthResponse) {
            val piTypeLabel = CommonUtils.getPiTypeLabel(piType)
            // When the reply has no transaction date, the current time in milliseconds is turned
            // into a string and formatted instead.
            val transactionDate = CommonUtils.formatDate(
                any.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                DateFormatType.LANG_DATE_MON_YEAR_TIME
            )
            // A missing amount is sent as "0". The parameters are built before the status check,
            // so both branches log the same values.
            val analyticsParams = viewModel.buildTransactionParams(
                transactionDate,
                additionalData.countryName,
                any.transaction?.amount?.toString() ?: "0",
                additionalData.deliveryOptionDesc
            )
            if (any.status.code == "0") {
                FeedbackHelper.logEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    analyticsParams,
                    "international_remittance",
                    8
                )
                FeedbackHelper.logPaymentEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    analyticsParams,
                    "international_remittance",
                    piTypeLabel
                )
                // A rating is submitted only when the reply carries both a rating config and a
                // transaction system id. That id is converted with toLong before it is sent.
                if (any.idRatingConfig != null && any.transaction?.systemId != null) {
                    viewModel.submitRating(
                        any.idRatingConfig, "TXN",
                        any.transaction!!.systemId!!.toLong()
                    )
                }
                // The successful reply is published on errorState; this branch is the only place
                // the handler sets it.
                viewModel.errorState.setValue(any)
            } else {
                FeedbackHelper.logEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    analyticsParams,
                    "international_remittance",
                    8
                )
                FeedbackHelper.logPaymentEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    analyticsParams,
                    "international_remittance",
                    piTypeLabel
                )
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = any.status.value,
                        code = any.status.code,
                        snackbarType = SnackbarType.RED_BAR

                    )
                )
            }
        }
    }
}
