/*
 * Handles the voucher pre-authorization response. It hides the progress bar, publishes the
 * response to voucherStatusLiveData, and logs a success or failure analytics event with the
 * formatted date and amount. On success it also submits a rating when one is configured, stores
 * the transaction id in the voucher data and asks the view model to check the voucher status.
 */
package qa.ooredoo.omm.ui.cashout

import app.ekyc.model.CashOutVoucherData
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherPreAuthResponse

class VoucherPreAuthResponseHandler(
    private val viewModel: CashOutViewModel,
    private val voucherData: CashOutVoucherData,
    private val otp: String
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        (response as? GetVoucherPreAuthResponse)?.let {
            viewModel.voucherStatusLiveData.value = it
            // Only status code "0" is treated as success; every other code takes the failure path.
            when (it.status.code) {
                "0" -> {
                    // With no transaction date, the current time in milliseconds is formatted
                    // instead, so the event always carries a date.
                    val parsedDate = CommonUtils.formatMillis(
                        it.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                        DateFormatType.LANG_DATE_MON_YEAR_TIME
                    )
                    // A missing amount is logged as "0".
                    val params = viewModel.buildTransactionParams(
                        parsedDate, amount = (it.transaction?.amount ?: 0).toString()
                    )
                    FeedbackHelper.logAnalyticsEvent(
                        AnalyticsEvent.TRANSACTION_SUCCESS, params,
                        "withdrawal",
                        "atm_voucher_request"
                    )
                    val txnId = (it.transaction?.systemId ?: "")
                    // The rating is submitted only when a rating config exists and the system id
                    // parses as a Long; an empty or non-numeric id skips it.
                    it.idRatingConfig?.let { config ->
                        txnId.toLongOrNull()?.let { id -> viewModel.submitRating(config, "TXN", id) }
                    }
                    // The id may be empty when the response has no systemId; it is still stored
                    // and the status check still runs.
                    voucherData.txnId = txnId
                    viewModel.checkVoucherStatus(voucherData)
                }
                else -> {
                    val parsedDate = CommonUtils.formatMillis(
                        it.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                        DateFormatType.LANG_DATE_MON_YEAR_TIME
                    )
                    val params = viewModel.buildTransactionParams(
                        parsedDate, amount = (it.transaction?.amount ?: 0).toString()
                    )
                    FeedbackHelper.logAnalyticsEvent(
                        AnalyticsEvent.TRANSACTION_FAILED, params,
                        "withdrawal",
                        "atm_voucher_request"
                    )
                    // Errors are only surfaced when no OTP was entered
                    if (otp.isEmpty()) {
                        viewModel.handleApiError(
                            ApiErrorModel(
                                it.status.value,
                                it.status.code,
                                SnackbarType.RED_BAR
                            )
                        )
                    }
                }
            }
        }
    }
}
