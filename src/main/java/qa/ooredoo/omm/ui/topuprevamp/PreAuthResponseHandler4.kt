/*
 * Reacts to a transaction response and ignores any other object it is given. A status code of "0"
 * counts as success and anything else as failure. Both outcomes build the same analytics
 * parameters and log a generic event, plus a second event tagged with the request kind for the
 * recharge types listed. isProgressBtn decides the rest. Without it, success submits a rating and
 * posts the response, while failure shows a red error bar. With it, the rating and post happen
 * after either outcome. The view model supplies the stored preferences, rating submission, error
 * display and the amountData holder.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper

class PreAuthResponseHandler4(
    private val viewModel: TopUpRevampViewModel,
    private val payeeMsisdn: String,
    private val apiEnum:ApiRequestType,
    private val isProgressBtn: Boolean
) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        when (it) {
            is TransactionPreAuthNAuthResponse -> {
                // ResponseUtils.hasStatusCode picks the branch. The success path does not hide the
                // progress bar here; only the failure path below does.
                if (ResponseUtils.hasStatusCode(it, "0")) {
                    // When the transaction or its date is missing, the current time in
                    // milliseconds, as a string, is used, so the date is never formatted from
                    // null.
                    val transactionDate =
                        it.transaction?.txnDate ?: System.currentTimeMillis().toString()
                    val date = CommonUtils.formatMillis(transactionDate, DateFormatType.DATE_LANG_MON_YEAR)
                    // isSelf is passed as the string "true" or "false". It is "true" only when the
                    // login number stored in preferences equals payeeMsisdn exactly.
                    val isMine = if (viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") == payeeMsisdn) "true" else "false"
                    // A missing transaction or amount is reported as "0" rather than skipped.
                    val amount=(it.transaction?.amount?.toString()?:"0")
                    val params = viewModel.buildTransactionParams(
                        date, "Qatar", amount, isSelf = isMine)
                    // This generic event is logged for every status-0 response. The when below
                    // adds a second, tagged event only for the request types it lists.
                    FeedbackHelper.logAnalyticsEvent(
                        AnalyticsEvent.TRANSACTION_SUCCESS, params,
                        "ooredooServices_prepaid"
                    )

                    // The branches differ only in their tag, for example "flexiCard" for
                    // HALA_TOPUP. Request types not listed fall into the empty else and get only
                    // the generic event.
                    when (apiEnum) {
                        ApiRequestType.BALANCE_RECHARGE -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS,
                                params,
                                "ooredooServices_prepaid",
                                "dataRecharge"
                            )
                        }
                        ApiRequestType.HALA_TOP_UP -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS, params,
                                "ooredooServices_prepaid", "flexiCard"
                            )
                        }
                        ApiRequestType.HALA_2IN1_RECHARGE -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS, params,
                                "ooredooServices_prepaid", "hala_2in1"
                            )
                        }
                       ApiRequestType.HALA_5G_Recharge -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS, params,
                                "ooredooServices_prepaid", "hala_5g"
                            )
                        }
                        ApiRequestType.HALA_Voice_Recharge -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS, params,
                                "ooredooServices_prepaid", "hala_voice"
                            )
                        }
                        ApiRequestType.HALA_NOW_TOP_UP -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS, params,
                                "ooredooServices_prepaid", "passport"
                            )
                        }
                        ApiRequestType.CREDO_TOP_UP -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS, params,
                                "ooredooServices_prepaid", "hala_smartCard"
                            )
                        }
                        ApiRequestType.TOP_UP_DAWLI_CARD -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_SUCCESS, params,
                                "ooredooServices_prepaid", "dawliCard"
                            )
                        }

                        else -> {
                        }
                    }

                    // Without the progress button, success is finished here. With it, the same
                    // rating and post run in the block after the if/else instead, so they are not
                    // done twice.
                    if (!isProgressBtn)
                    {
                    // A rating is submitted only when both the rating config id and the
                    // transaction's systemId are present. The !! assertions below rely on this
                    // check.
                    if (it.idRatingConfig != null && it.transaction?.systemId != null) {
                        val txnType = "TXN"
                        val systemId: Long = it.transaction!!.systemId!!.toLong()
                        viewModel.submitRating(it.idRatingConfig!!,txnType,systemId)
                    }
                    // Posts the successful response through the holder in amountData so its
                    // observers receive it.
                    viewModel.amountData.value.postValue(it)
                }
                } else {
                    // Failure hides the progress bar at once, before any analytics, in either
                    // button mode.
                    viewModel.showProgressBar(false,isProgressBtn)
                    val transactionDate =
                        it.transaction?.txnDate ?: System.currentTimeMillis().toString()
                    val date = CommonUtils.formatMillis(transactionDate, DateFormatType.DATE_LANG_MON_YEAR)
                    val isMine = if (viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") == payeeMsisdn) "true" else "false"
                    val amount=(it.transaction?.amount?.toString()?:"0")
                    val params = viewModel.buildTransactionParams(
                        date, "Qatar", amount, isSelf = isMine)
                    // The parameters are built exactly as on the success path; only the event type
                    // changes to TRANSACTION_FAILED.
                    FeedbackHelper.logAnalyticsEvent(
                        AnalyticsEvent.TRANSACTION_FAILED, params,
                        "ooredooServices_prepaid"
                    )

                    // Mirrors the success tagging: the same request types map to the same tags.
                    when (apiEnum) {
                        ApiRequestType.BALANCE_RECHARGE -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED,
                                params,
                                "ooredooServices_prepaid",
                                "dataRecharge"
                            )
                        }
                        ApiRequestType.HALA_TOP_UP -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED, params,
                                "ooredooServices_prepaid", "flexiCard"
                            )
                        }
                        ApiRequestType.HALA_2IN1_RECHARGE -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED, params,
                                "ooredooServices_prepaid", "hala_2in1"
                            )
                        }
                       ApiRequestType.HALA_5G_Recharge -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED, params,
                                "ooredooServices_prepaid", "hala_5g"
                            )
                        }
                        ApiRequestType.HALA_Voice_Recharge -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED, params,
                                "ooredooServices_prepaid", "hala_voice"
                            )
                        }
                        ApiRequestType.HALA_NOW_TOP_UP -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED, params,
                                "ooredooServices_prepaid", "passport"
                            )
                        }
                        ApiRequestType.CREDO_TOP_UP -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED, params,
                                "ooredooServices_prepaid", "hala_smartCard"
                            )
                        }
                        ApiRequestType.TOP_UP_DAWLI_CARD -> {

                            FeedbackHelper.logAnalyticsEvent(
                                AnalyticsEvent.TRANSACTION_FAILED, params,
                                "ooredooServices_prepaid", "dawliCard"
                            )
                        }

                        else -> {
                        }
                    }

                    // Without the progress button, the failure is shown as a red bar using the
                    // response's status value and code. With it, no bar is shown and the response
                    // is posted below instead.
                    if (!isProgressBtn)
                    {
                    viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))}
                }

                // Runs after success and failure alike. In progress-button mode even a response
                // with a non-zero status reaches amountData and may submit a rating, so observers
                // receive failed responses too.
                if (isProgressBtn){
                    if (it.idRatingConfig != null && it.transaction?.systemId != null) {
                        val txnType = "TXN"
                        val systemId: Long = it.transaction!!.systemId!!.toLong()
                        viewModel.submitRating(it.idRatingConfig!!,txnType,systemId)
                    }
                        viewModel.amountData.value.postValue(it)
                }
            }
        }
    }
}
