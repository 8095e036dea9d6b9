/*
 * Observer for the pre-auth response on the review screen. On success it runs a DelayedActionTask
 * after a delay. On failure it hides the progress bar and shows the server's error.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import java.util.Timer
import kotlin.concurrent.schedule

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.cashout.DelayedActionTask
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel

/**
 * Handle pre-auth response on review screen
 */
class ReviewPreAuthObserver(
    private val reviewFragment: InternationalTopUpReviewFragment,
    private val viewModel: InternationalTopUpViewModel,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val transactionPreAuthResponse = data as TransactionPreAuthNAuthResponse
        if (reviewFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A status code of "0" is treated as success, and any other code takes the error
            // branch.
            if (ResponseUtils.hasStatusCode(transactionPreAuthResponse, "0")) {
                // A Timer runs its task on its own background thread, 5000 ms after scheduling,
                // and not on the main thread.
                val timer = Timer()
                // Re-check the transaction after a short delay
                timer.schedule(5000) {
                    try {
                        DelayedActionTask(
                            reviewFragment,
                            4,
                            transactionPreAuthResponse
                        ).run()
                    } finally {
                        // The timer is cancelled in a finally block, so its thread ends even if
                        // the task throws.
                        timer.cancel()
                    }
                }
            } else {
                // The error branch stops the progress indicator and then passes the response's
                // status value and code to handleApiError, shown as a red bar.
                viewModel.showProgressBar(
                    false,
                    false,
                )
                viewModel.handleApiError(
                    ApiErrorModel(
                        transactionPreAuthResponse.status.value,
                        transactionPreAuthResponse.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
