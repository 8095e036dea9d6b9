/*
 * Handles a transaction-status reply. With status code "0" and the transaction still in process,
 * it schedules another query through DelayedActionTask; otherwise it clears progress and either
 * returns the response or shows a red API error. Replies of any other type change nothing.
 */
package qa.ooredoo.omm.ui.base

import java.util.Timer
import kotlin.concurrent.schedule
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class TxnStatusPollHandler(
    private val isOneTimeApiCall: Boolean,
    private val viewModel: BaseViewModel,
    private val isProgressBtn: Boolean,
    private val responseCallback: (Any?) -> Unit,
    private val txnId: String
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        if (response is CommonGetTxnStatusResponse) if (response.status.code == "0") {
            // Both spellings of INPROCESS count; when isOneTimeApiCall is set, an in-process reply
            // is returned like a final one.
            if ((response.txnStatus == "INPROCESS" || response.txnStatus == "Inprocess") && !isOneTimeApiCall) {
                // Query the status again after 5 seconds while the transaction is in process
                val timer = Timer()
                val task = DelayedActionTask(viewModel, txnId, isProgressBtn, responseCallback)
                // The task runs on the Timer's own thread after 5000 ms; cancelling in finally
                // ends that thread even if the query throws.
                timer.schedule(5000) {
                    try {
                        task.run()
                    } finally {
                        timer.cancel()
                    }
                }
            } else {
                viewModel.showProgressBar(false, isProgressBtn)
                responseCallback(response)
            }
        } else {
            viewModel.showProgressBar(false, isProgressBtn)
            viewModel.showApiError(
                ApiErrorModel(
                    response.status.value, response.status.code, SnackbarType.RED_BAR
                )
            )
        }
    }
}
