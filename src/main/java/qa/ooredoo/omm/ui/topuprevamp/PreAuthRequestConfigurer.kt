/*
 * Sets the callbacks of the pre-authorisation request and turns a TransactionPreAuthNAuthResponse
 * into analytics, a rating and a posted amountData value. Status "0" logs TRANSACTION_SUCCESS; any
 * other status hides the progress bar and logs TRANSACTION_FAILED, both with the same parameters
 * built from the transaction. isProgressBtn decides where rating and posting happen: without it
 * only a success submits the rating and posts, and a failure shows the API error; with it both
 * outcomes submit and post, and no snackbar is shown.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper

class PreAuthRequestConfigurer(private val viewModel: TopUpRevampViewModel, private val isSelfTopUp: Boolean, private val isProgressBtn: Boolean) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(requestProps: UseCaseCallbacks) {
        requestProps.onSuccess = {
            if (it is TransactionPreAuthNAuthResponse) {
                if (ResponseUtils.hasStatusCode(it, "0")) {
                    // A missing transaction date falls back to the current time in milliseconds,
                    // as a string, before formatting, and a missing amount becomes "0".
                    val formattedDate = CommonUtils.formatMillis(
                        it.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                        DateFormatType.DATE_LANG_MON_YEAR
                    )
                    val amount = it.transaction?.amount?.toString() ?: "0"
                    val params: HashMap<String, Any> = viewModel.buildTransactionParams(
                        formattedDate, "Qatar", amount, isSelf = isSelfTopUp.toString()
                    )
                    FeedbackHelper.trackEvent(AnalyticsEvent.TRANSACTION_SUCCESS, params, "ooredooServices_prepaid")
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_SUCCESS, params, "ooredooServices_prepaid", transactionType = "hala_topup")
                    if (!isProgressBtn) {
                        // A rating needs both a rating config id and a transaction systemId, which
                        // is parsed as a Long and sent with the "TXN" type.
                        if (it.idRatingConfig != null && it.transaction?.systemId != null) {
                            viewModel.submitRating(it.idRatingConfig, "TXN", it.transaction!!.systemId!!.toLong())
                        }
                        viewModel.amountData.value.postValue(it)
                    }
                } else {
                    viewModel.showProgressBar(false, isProgressBtn)
                    val formattedDate = CommonUtils.formatMillis(
                        it.transaction?.txnDate ?: System.currentTimeMillis().toString(),
                        DateFormatType.DATE_LANG_MON_YEAR
                    )
                    val amount = it.transaction?.amount?.toString() ?: "0"
                    val params: HashMap<String, Any> = viewModel.buildTransactionParams(
                        formattedDate, "Qatar", amount, isSelf = isSelfTopUp.toString()
                    )
                    FeedbackHelper.trackEvent(AnalyticsEvent.TRANSACTION_FAILED, params, "ooredooServices_prepaid")
                    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_FAILED, params, "ooredooServices_prepaid", transactionType = "hala_topup")
                    if (!isProgressBtn) {
                        viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                    }
                }
                // Runs after either branch, so with isProgressBtn true a status of "5" still hides
                // the bar, logs failure, submits the rating if both ids exist and posts the
                // response for the screen to show.
                if (isProgressBtn) {
                    if (it.idRatingConfig != null && it.transaction?.systemId != null) {
                        viewModel.submitRating(it.idRatingConfig, "TXN", it.transaction!!.systemId!!.toLong())
                    }
                    viewModel.amountData.value.postValue(it)
                }
            }
        }
        requestProps.onError = {
            viewModel.showProgressBar(false, isProgressBtn)
            viewModel.handleError(it)
        }
        requestProps.onCancel = RequestType
    }
}
