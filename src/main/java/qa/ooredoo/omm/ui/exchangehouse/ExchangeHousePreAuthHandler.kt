/*
 * Handles the pre-authorisation response of an international remittance. It hides the progress
 * bar, builds transaction analytics params from the response and the captured recipient info, and
 * sends them as a success or failure event. It then either publishes the response to the success
 * state or reports its status as a red-bar API error. A value that is not a PreAuthResponse only
 * hides the progress bar.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper

class ExchangeHousePreAuthHandler(
    private val viewModel: ExchangeHouseViewModel3,
    private val piType: String,
    private val additionalData: CapturedRecipientInfo
) : (Any) -> Unit {

    override fun invoke(any: Any) {
        viewModel.showProgressBar(false, false)
        if (any is PreAuthResponse) {
            // Only a status code of exactly "0" counts as success; any other code goes to the
            // failure branch.
            if (any.status.code == "0") {
                // 1. analytics tracking
                val productName = CommonUtils.mapPiTypeCode(piType)
                // When the response has no transaction date, the current time in milliseconds, as
                // a string, goes to the formatter instead.
                val date = CommonUtils.formatDate(
                    any.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                    DateFormatType.LANG_DATE_MON_YEAR_TIME
                )
                val country= additionalData.countryName
                // A missing transaction or amount gives 0, so the params then carry "0" as the
                // amount.
                val amount = any?.transaction?.amount ?: 0
                val params = viewModel.buildTransactionParams(
                    dateOfCreation = date,
                    receiverCountry = country,
                    amount = amount.toString(),
                    deliveryType = additionalData.deliveryOptionDesc
                )

                // Log to all tracking tools
                FeedbackHelper.trackEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    params,
                    "international_remittance"
                )
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    params,
                    "international_remittance",
                    productName
                )

                // A rating is submitted only when the response has a rating config. A missing
                // system id is sent as 0, and the rating is tagged "TXN".
                if (any.idRatingConfig != null ) {
                    val systemId = any.transaction?.systemId ?: "0"
                    viewModel.submitRating(any.idRatingConfig, "TXN", systemId.toLong())
                }

                // The response is published last, after the analytics and rating calls have been
                // made.
                viewModel.successStateHolder.value = any

            } else {
                // 1. Analytics tracking
                val productName = CommonUtils.mapPiTypeCode(piType)
                // The failure branch builds the same params as the success branch and differs only
                // in the event name. The status value and code then become the red-bar message.
                val date = CommonUtils.formatDate(
                    any.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                    DateFormatType.LANG_DATE_MON_YEAR_TIME
                )
                val country= additionalData.countryName
                val amount = any?.transaction?.amount ?: 0
                val params = viewModel.buildTransactionParams(
                    dateOfCreation = date,
                    receiverCountry = country,
                    amount = amount.toString(),
                    deliveryType = additionalData.deliveryOptionDesc
                )

                // Log to all tracking tools
                FeedbackHelper.trackEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    params,
                    "international_remittance"
                )
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    params,
                    "international_remittance",
                    productName
                )

                // 2. Show error message
                viewModel.handleApiError(ApiErrorModel(any.status.value, any.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
