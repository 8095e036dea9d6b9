/*
 * Reacts to a last-transaction-date response on the select-transaction screen: it shows the
 * formatted date in the title, stores it in ForgotMpinData, then requests the transaction-history
 * use cases and posts a successful result to lazyStateHolderOne. Nothing happens unless the view
 * is resumed.
 */
package qa.ooredoo.omm.ui.forgotmpin

import androidx.lifecycle.Lifecycle
import app.network.ApiRequestType
import app.mpin.ForgotMpinData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetDateCustLstTxnDateResponse
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse
import app.util.CommonUtils
import app.util.DateFormatType

class LastTxnDateHandler(
    private val fragment: ForgotMpinSelectTransactionFragment
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val dateCustLstTxnDateReponse = data as GetDateCustLstTxnDateResponse

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Empties the existing transaction rows before new ones are requested.
            fragment.transactionList.clear()
            val lastTxnDate = dateCustLstTxnDateReponse.dateCustLastTxnDone
            // Stays empty when no date came back, so the title is formatted with an empty date and
            // ForgotMpinData stores "".
            var dateMessage: String? = ""
            if (lastTxnDate != null)
                dateMessage = CommonUtils.formatMillis(
                    lastTxnDate,
                    DateFormatType.LANG_DATE_MON_YEAR_TIME
                )
            val viewModel = fragment.viewModel
            ForgotMpinData.instance.lastTxnDate = dateMessage ?: ""

            fragment.binding.titleText.text = String.format(
                fragment.resources.getString(R.string.txt_your_last_transaction_happened),
                dateMessage
            )

            viewModel.walletUseCase.executeRequest(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETTXNHISTORYUSECASES) {
                val it = this

                val thisWith = viewModel

                // Every outcome hides the progress bar; a success of another response type posts
                // nothing.
                it.onSuccess = { data ->
                    thisWith.showProgressBar(false, false)
                    (data as? GetTxnHistoryUseCasesResponse)?.let { txnHistoryResponse ->
                        thisWith.lazyStateHolderOne.value.postValue(txnHistoryResponse)
                    }
                }

                it.onError = { error ->
                    thisWith.showProgressBar(false, false)
                    thisWith.handleError(error)
                }

                // Cancellation is ignored.
                it.onCancel = CancellationNoOp.THREE_KIND
            }
        }
    }
}
