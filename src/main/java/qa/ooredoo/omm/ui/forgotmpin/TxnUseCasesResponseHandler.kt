/*
 * Turns a transaction-history response into rows for the select-transaction list while the view is
 * resumed; a non-"0" status is reported to the view model as a red error instead.
 */
package qa.ooredoo.omm.ui.forgotmpin

import androidx.lifecycle.Lifecycle
import app.mpin.ForgotMpinTransactionData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse

class TxnUseCasesResponseHandler(
    private val fragment: ForgotMpinSelectTransactionFragment,
    private val thisWith: ForgotMpinViewModel2
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val txnHistoryReponse = data as GetTxnHistoryUseCasesResponse

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Cleared on both branches, so each response replaces the rows rather than appending
            // to them.
            fragment.transactionList.clear()
            if (txnHistoryReponse.status.code == "0") {
                txnHistoryReponse.useCases.forEach {
                    fragment.transactionList.add(
                        ForgotMpinTransactionData(it.useCaseDesc, it.useCaseType)
                    )
                }
                // The adapter must already be set when this runs, or the !! throws.
                fragment.transactionAdapter!!.setItems(fragment.transactionList)
            } else {
                thisWith.handleApiError(
                    ApiErrorModel(
                        txnHistoryReponse.status.value,
                        txnHistoryReponse.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
