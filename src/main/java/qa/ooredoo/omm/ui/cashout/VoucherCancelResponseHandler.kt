/*
 * Handles the voucher cancel response. On status code "0" it waits 5000 ms on a new Timer and then
 * runs VoucherCancelledTask; the progress bar is left as it is. Any other code hides the progress
 * bar and shows the server's status value as a red snackbar.
 */
package qa.ooredoo.omm.ui.cashout

import java.util.Timer
import java.util.TimerTask
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class VoucherCancelResponseHandler(
    private val viewModel: CashOutViewModel,
    private val fragment: VoucherStatusFragment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The cast throws if result is null or not a CommonResponse, even though the parameter
        // type allows null.
        val response = result as CommonResponse
        when {
            ResponseUtils.hasStatusCode(response, "0") -> {
                val task = VoucherCancelledTask(fragment, viewModel)
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Cancelling the timer inside its own task lets the timer thread end after
                        // this single run.
                        timer.cancel()
                        // The cancelled task runs on the Timer thread, not the main thread.
                        task.run()
                    }
                }, 5000L)
            }

            else -> {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
