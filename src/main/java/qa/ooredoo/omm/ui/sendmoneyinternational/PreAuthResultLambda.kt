package qa.ooredoo.omm.ui.sendmoneyinternational

import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse

/**
 * Lambda for handling the result of the pre-authorization results
 *
 * @property viewModel The remittance view model instance associated with this lambda.
 * @property piType Represents the payment instrument type reported with the analytics events.
 * @property additionalData Contains additional captured recipient information.
 * Invokes the appropriate transaction analytics events and processes the API response based on
 * the presence of the success code. If the response is successful, it logs a success analytics event
 * and processes the rating configuration. If the response is not successful, it logs a failure
 * analytics event. Finally, it updates the [RemittanceViewModel.sendMoneyState] with the response.
 */
class PreAuthResultLambda(
    private val viewModel: SendMoneyViewModel3,
    private val piType: String,
    private val additionalData: CapturedRecipientInfo
) : Function1<Any, Unit> {

    override fun invoke(response: Any) {
        // Cleared first so it goes away for every response, including ones of other types, which
        // are otherwise ignored.
        viewModel.showProgressBar(false, true)
        if (response is PreAuthResponse) {
            if (response.status.code == "0") {
                val paymentInstrument = CommonUtils.mapPiTypeCode(piType)
                // Falls back to the current time in milliseconds when the transaction or its date
                // is missing, so the event always carries a date.
                val txnDate = response.transaction?.txnDate ?: System.currentTimeMillis().toString()
                val formattedDate =
                    CommonUtils.formatMillis(txnDate, DateFormatType.LANG_DATE_MON_YEAR_TIME)
                val currency = additionalData.currency
                // A missing transaction or amount is reported as "0" rather than left out.
                val formattedAmount = (response.transaction?.amount ?: "0").toString()
                val transactionParams = viewModel.buildTransactionParams(
                    formattedDate,
                    currency,
                    formattedAmount,
                    additionalData.deliveryOption
                )
                // Each outcome is logged twice: once through the default call and once tagged with
                // the mapped payment instrument.
                FeedbackHelper.trackEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    transactionParams,
                    "international_remittance"
                )
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    transactionParams,
                    "international_remittance",
                    paymentInstrument
                )
                response.idRatingConfig?.takeIf { response.transaction?.systemId != null }?.let {
                    viewModel.submitRating(it, "TXN", response.transaction!!.systemId!!.toLong())
                }
            } else {
                // Builds the same parameters as the success branch; only the event differs and no
                // rating is submitted.
                val paymentInstrument = CommonUtils.mapPiTypeCode(piType)
                val txnDate = response.transaction?.txnDate ?: System.currentTimeMillis().toString()
                val formattedDate =
                    CommonUtils.formatMillis(txnDate, DateFormatType.LANG_DATE_MON_YEAR_TIME)
                val currency = additionalData.currency
                val formattedAmount = (response.transaction?.amount ?: "0").toString()
                val transactionParams = viewModel.buildTransactionParams(
                    formattedDate,
                    currency,
                    formattedAmount,
                    additionalData.deliveryOption
                )
                FeedbackHelper.trackEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    transactionParams,
                    "international_remittance"
                )
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_FAILED,
                    transactionParams,
                    "international_remittance",
                    paymentInstrument
                )
            }

            // Runs for both success and failure codes, after the analytics events.
            viewModel.sendMoneyState.setValue(response)
        }
    }
}
